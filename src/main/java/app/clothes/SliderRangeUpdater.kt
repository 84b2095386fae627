/*
 * Copies a SliderModel's min, max and current values onto both the value slider and the split
 * slider; a null model leaves both unchanged.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.slider.SliderModel

class SliderRangeUpdater(
    private val fragment: ClothesFragment
) : Function1<SliderModel?, Unit> {
    override fun invoke(it: SliderModel?) {
        it?.run {
            fragment.run {
                fragment.binding?.featureTaskBar?.valueSlider?.apply {
                    // The bounds are set before value, so the value is applied against the new
                    // range.
                    valueFrom = minValue
                    valueTo = maxValue
                    value = currentValue
                }
                fragment.binding?.featureTaskBar?.splitSlider?.apply {
                    valueFrom = minValue
                    valueTo = maxValue
                    value = currentValue
                }
            }
        }
    }
}
