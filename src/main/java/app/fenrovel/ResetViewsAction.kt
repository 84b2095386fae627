/*
 * Returns the screen to an idle state by hiding the loading layout and frame container, disabling
 * the brightness slider, stopping the bottom-bar placeholder loading and resetting the view model.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import ads.helper.hideDummyLoading
import android.view.View

class ResetViewsAction(
    private val fragment: FenroVelFragment
) : () -> Unit {

    override fun invoke() {

        fragment.binding?.loadingLayout?.root?.visibility = View.GONE

        fragment.binding?.frameContainer?.visibility = View.GONE

        fragment.binding?.brightnessSlider?.isEnabled = false

        fragment.binding?.bottomBar?.hideDummyLoading()

        // The reset comes after the UI changes, and unlike them it runs even when the binding is
        // null.
        fragment.viewModel.reset()
    }
}
