/*
 * Function object that forwards each integer slider value to editorViewModel.onSliderValueChanged.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

class SliderValueHandler(
    private val fragment: BackdropFragment
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.editorViewModel.onSliderValueChanged(value)
    }
}
