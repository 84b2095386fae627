/*
 * Logs the model, then applies its min, max and current values to the fragment's slider; a null
 * model or missing binding leaves the slider untouched.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import android.util.Log
import app.slider.SliderModel

class SliderModelBinder(private val fragment: SkyFragment) : (SliderModel?) -> Unit {
    override fun invoke(sliderModel: SliderModel?) {
        Log.d("SkyFragment", "Slider Model: $sliderModel")
        sliderModel?.let { model ->
            fragment.binding?.run {
                valueSlider.valueSlider.run {
                    valueFrom = model.minValue
                    valueTo = model.maxValue
                    // Material Slider requires currentValue to lie within minValue..maxValue, or
                    // it throws when it validates.
                    value = model.currentValue
                }
            }
        }
    }
}
