/*
 * Copies a slider model's range and current value onto the fragment's value slider. Every model,
 * null included, is logged first.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.util.Log
import app.slider.SliderModel

class SliderModelObserver(private val fragment: BackdropFragment) : (SliderModel?) -> Unit {

    override fun invoke(sliderModel: SliderModel?) {
        Log.d("BackdropFragment", "Slider Model: $sliderModel")
        if (sliderModel != null) {
            // A null model, binding or slider layout skips the update entirely through the null
            // check and safe calls.
            fragment.binding?.sliderLayout?.valueSlider?.apply {
                valueFrom = sliderModel.minValue
                valueTo = sliderModel.maxValue
                value = sliderModel.currentValue
            }
        }
    }
}
