/*
 * Forwards slider drag start and stop to the matching handler, launching each in the fragment's
 * lifecycleScope.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

class SliderTouchListener(private val fragment: RemoverFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // launchWhenCreated holds the handler until the fragment's lifecycle is at least CREATED.
        fragment.lifecycleScope.launchWhenCreated {
            SliderStartTrackingHandler(fragment).run()
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launchWhenCreated {
            SliderStopTrackingHandler(fragment).run()
        }
    }
}
