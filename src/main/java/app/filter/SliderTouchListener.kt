/*
 * Bridges slider touch start and stop to coroutines. These switch sampled rendering on while
 * dragging and back off on release, each followed by a redraw.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

internal class SliderTouchListener(
    private val fragment: FilterFragment
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        // lifecycleScope runs on the main thread and cancels when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            sliderStartTrackingCoroutine(fragment)
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launch {
            sliderStopTrackingCoroutine(fragment)
        }
    }
}
