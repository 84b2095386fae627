/*
 * Handles a line-spacing value for the selected text. It truncates the number to an Int, stores it
 * as lineSpacing in that text's positioning, writes the copied model back, and posts the id with
 * the value through sizeChange.
 */
package app.text.ui

import app.framework.utils.Event

class PositionXUpdater(private val fragment: TextSettingsFragment) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        val x = p1.toInt()
        val homeViewModel = fragment.textViewModelAccessor
        val i = homeViewModel.selectedTextId.value
        // If the selection, model, style or positioning is missing, the call ends with no change
        // and no event.
        if (i != null) {
            val model = homeViewModel.textModels[i]
            if (model != null) {
                val style = model.textStyle
                if (style != null) {
                    val position = style.positioning
                    if (position != null) {
                        val positioning = position.copy(lineSpacing = x)
                        val textModel = homeViewModel.textModels[i]
                        if (textModel != null) {
                            val updatedTextStyle = textModel.textStyle.copy(positioning = positioning)
                            if (updatedTextStyle != null) {
                                homeViewModel.textModels[i] = textModel.copy(textStyle = updatedTextStyle)
                                homeViewModel.sizeChange.postValue(Event(i to x))
                            }
                        }
                    }
                }
            }
        }
    }
}
