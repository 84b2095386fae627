/*
 * Runs when the on-tick dummy loading finishes. It hides the loading card, the frame container and
 * the dummy loading, disables the toolbar, then calls viewModel.hide(), which runs even without a
 * binding.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import android.view.View
import ads.helper.hideDummyLoading

/** Hide the loading views and reset the view model state. */
class ResetFitUi(private val fragment: FitFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.run {
            loadingCard.root.visibility = View.GONE

            frameContainer.visibility = View.GONE
            toolbar.isEnabled = false
            dummyLoading?.hideDummyLoading()
        }
        fragment.viewModel.hide()
    }

}
