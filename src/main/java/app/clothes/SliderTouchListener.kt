/*
 * Switches the state graph into sampled rendering while the slider is dragged and back out when it
 * is released. Each switch requests a GL redraw so the view shows the change.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

class SliderTouchListener(val fragment: ClothesFragment) :
    Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // The work runs once the fragment's lifecycle is at least created.
        fragment.lifecycleScope.launchWhenCreated {
            fragment.viewModel.clothesState().graph?.setInSampledRendering(true)
            fragment.binding?.glView?.requestRender()
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.viewModel.clothesState().graph?.setInSampledRendering(false)
            fragment.binding?.glView?.requestRender()
        }
    }
}
