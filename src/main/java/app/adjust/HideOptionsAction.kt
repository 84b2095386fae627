/*
 * Hides the gallery container and the dummy loading card, and skips each step when the binding or
 * that view is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ads.helper.hideDummyLoading
import android.view.View

class HideOptionsAction(
    private val fragment: AdjustFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.galleryContainer?.visibility = View.GONE
        fragment.binding?.cardProgressBinding?.hideDummyLoading()
    }
}
