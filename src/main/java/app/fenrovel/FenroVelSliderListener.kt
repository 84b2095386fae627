/*
 * Connects Material slider touch events to the fragment. Starting and stopping a drag each pass a
 * block to e, on the scope returned by getLifecycleScope.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.imaging.getLifecycleScope
import com.google.android.material.slider.Slider

class FenroVelSliderListener(
    private val fragment: FenroVelFragment
) : Slider.OnSliderTouchListener {

    /**
     * The slider argument is never read, so the tracking routines work only through the fragment.
     */
    override fun onStartTrackingTouch(slider: Slider) {
        getLifecycleScope(fragment).e {
            sliderStartTrackingCoroutine(fragment)
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        getLifecycleScope(fragment).e {
            sliderStopTrackingCoroutine(fragment)
        }
    }
}
