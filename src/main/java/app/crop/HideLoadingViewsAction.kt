/*
 * Hides the preview frame and the API loading view and stops the tool panel's dummy loading. Does
 * nothing when the binding is null.
 */
package app.crop

import ads.helper.hideDummyLoading
import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View

class HideLoadingViewsAction(
    private val fragment: UCropFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.apply {
            previewFrame?.visibility = View.GONE
            apiCallLoadingView.visibility = View.GONE
            toolPanel?.hideDummyLoading()
        }
    }
}
