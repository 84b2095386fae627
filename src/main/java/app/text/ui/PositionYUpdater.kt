/*
 * Works like the line-spacing handler, but stores the truncated value as characterSpacing and
 * posts the id and value through opacityChange. Each missing step returns early without a change.
 */
package app.text.ui

import app.framework.utils.Event

class PositionYUpdater(private val fragment: TextSettingsFragment) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        val y = p1.toInt()
        val homeViewModel = fragment.textViewModelAccessor
        val i = homeViewModel.selectedTextId.value ?: return
        val model = homeViewModel.textModels[i] ?: return
        val style = model.textStyle ?: return
        val position = style.positioning ?: return
        val positioning = position.copy(characterSpacing = y)
        val textModel = homeViewModel.textModels[i] ?: return
        val updatedTextStyle = textModel.textStyle.copy(positioning = positioning) ?: return
        homeViewModel.textModels[i] = textModel.copy(textStyle = updatedTextStyle)
        homeViewModel.opacityChange.postValue(Event(i to y))
    }
}
