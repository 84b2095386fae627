/*
 * Copies a slider model's range and value onto both the value slider and the split slider, and
 * leaves both untouched when the model is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.util.Log
import app.slider.SliderModel

class SliderRangeUpdater(
    private val fragment: AdjustFragment
) : (SliderModel?) -> Unit {

    override fun invoke(model: SliderModel?) {
        Log.d("BackdropFragment", "Slider Model: $model")
        model?.let {
            fragment.binding?.loadingDialogBinding?.valueSlider?.apply {
                // Bounds are set before the value; with min -100, max 100 and current 25, each
                // slider spans -100 to 100 and sits at 25.
                valueFrom = it.minValue
                valueTo = it.maxValue
                value = it.currentValue
            }
            // Gets the same three values, so after this call both sliders share one range and one
            // value.
            fragment.binding?.loadingDialogBinding?.splitSlider?.apply {
                valueFrom = it.minValue
                valueTo = it.maxValue
                value = it.currentValue
            }
        }
    }
}
