package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

/**
 * Turns sampled rendering on the synthesizer on while the slider is dragged
 * and off when it is released, redrawing the view afterwards.
 */
class SliderTouchListener(
    private val fragment: SkyFragment
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // Sampled rendering stays on for the whole drag, and requestRender redraws in the new
        // mode.
        fragment.lifecycleScope.launchWhenCreated {
            // A null synthesizer skips the mode change; a null binding or glView skips the redraw.
            fragment.viewModel.engine.graph?.setInSampledRendering(true)

            fragment.binding?.glView?.requestRender()
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.viewModel.engine.graph?.setInSampledRendering(false)

            fragment.binding?.glView?.requestRender()
        }
    }
}
