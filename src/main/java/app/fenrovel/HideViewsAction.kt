/*
 * Hides the frame container and stops the bottom bar's placeholder loading. Each step is skipped
 * when the binding is null.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.view.View
import ads.helper.hideDummyLoading

class HideViewsAction(
    private val fragment: FenroVelFragment
) : () -> Unit {

    override fun invoke() {

        fragment.binding?.frameContainer?.visibility = View.GONE

        fragment.binding?.bottomBar?.hideDummyLoading()
    }
}
