/*
 * Returns the adjust screen to its idle look: it hides the progress card and the gallery, disables
 * the taskbar, hides the dummy loading, then resets the view model.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ads.helper.hideDummyLoading
import android.view.View

class ResetViewsAction(
    private val fragment: AdjustFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.cardProgressHolder?.root?.visibility = View.GONE
        fragment.binding?.galleryContainer?.visibility = View.GONE
        fragment.binding?.featureTaskBarBinding?.setEnabled(false)
        fragment.binding?.cardProgressBinding?.hideDummyLoading()
        // Runs even when the binding is null, so the view model is reset whatever state the views
        // are in.
        fragment.viewModel.reset()
    }
}
