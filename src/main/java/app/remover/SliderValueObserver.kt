/*
 * Observer that copies each integer value onto the loading slider as a float, ignoring it while
 * any binding level is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

class SliderValueObserver(
    private val fragment: RemoverFragment
) : (Int) -> Unit {

    override fun invoke(sliderValue: Int) {
        fragment.binding?.loadingBinding?.slider?.value = sliderValue.toFloat()
    }
}
