/*
 * Moves the saturation slider to the given value as a float. Nothing happens if the binding is
 * null.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

internal class SliderValueHandler(private val fragment: FenroVelFragment) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        fragment.binding?.saturationSlider?.valueSlider?.value = intValue.toFloat()
    }
}
