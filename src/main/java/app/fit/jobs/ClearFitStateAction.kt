package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import android.view.View
import ads.helper.hideDummyLoading

/** Hide the dummy loading and the frame container, then notify the view model. */
internal class ClearFitStateAction(private val fragment: FitFragment) : () -> Unit {
    override fun invoke() {

        // View cleanup is skipped without a binding, but the view model is always notified.
        fragment.binding?.run {
            dummyLoading?.hideDummyLoading()
            frameContainer.visibility = View.GONE
        }
        fragment.viewModel.hide()
    }
}
