/*
 * Mirrors the slider drag gesture into the fragment's view model, so isSwitchVisibility is true
 * from touch start until touch end.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

class BackdropSliderListener(
    private val fragment: BackdropFragment
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.e {
            fragment.viewModel.isSwitchVisibility.set(true)
        }
    }

    /**
     * Clears the flag set at touch start, so it stays true only while a drag is in progress.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.e {
            fragment.viewModel.isSwitchVisibility.set(false)
        }
    }
}
