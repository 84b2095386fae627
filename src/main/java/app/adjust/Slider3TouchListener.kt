/*
 * Slider touch listener that turns in-sampled rendering on for the graph when a drag starts and
 * off when it stops, requesting a GL render after each change. Each step runs in a coroutine that
 * waits until the fragment is started, and a null graph, binding or view skips that call.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

class Slider3TouchListener(private val fragment: AdjustFragment) :
    Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.viewModel.featureManagerState.graph?.setInSampledRendering(true)
            // The render comes after the flag change so the next frame uses the new setting.
            fragment.binding?.glView?.requestRender()
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.viewModel.featureManagerState.graph?.setInSampledRendering(false)
            fragment.binding?.glView?.requestRender()
        }
    }
}
