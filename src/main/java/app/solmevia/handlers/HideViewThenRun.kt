/*
 * Hides the overlay view if the binding still exists, then always runs the wrapped callback.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import android.view.View

class HideViewThenRun(private val fragment: SkyFragment, private val callback: () -> Unit): () -> Unit {

    override fun invoke() {
        fragment.binding?.overlayView?.visibility = View.GONE
        callback()
    }
}
