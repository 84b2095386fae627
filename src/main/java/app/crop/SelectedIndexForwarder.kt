/*
 * Forwards the selected index unchanged to the editor view model as a slider value.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class SelectedIndexForwarder(
    private val fragment: UCropFragment
) : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
        fragment.editorViewModel.postSliderValue(selectedIndex)
    }
}
