/*
 * Applies a chosen gradient as the text colour of the currently selected text and, on a background
 * coroutine, refreshes the isSelected flags of the solid and gradient item lists. The two parts
 * run independently. The flags are matched against the view model's stored gradient value, not the
 * argument, so they reflect whatever that value holds when the coroutine runs.
 */
package app.colortext

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import category.ColorCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.metadata.GradientMetadata

class ColorTextGradientSelector(private val fragment: ColorTextFragment) : (Gradient) -> Unit {
    override fun invoke(newGradient: Gradient) {
        // mark the view model's current gradient as selected in the solid and gradient lists
        fragment.viewModel.viewModelScope.launch(Dispatchers.Default) {
            // With no stored gradient, neither list is touched.
            val selectedGradient = fragment.viewModel.gradient.value ?: return@launch
            // Uses the cached list if there is one; otherwise it loads from the repository, and
            // posting below then fills the cache.
            var list = fragment.viewModel.mutableSolids.value
                ?: fragment.viewModel.solidRepository.loadSolids(ColorCategory.TextSolid)
            // Every item is copied and flagged by comparing both start and end colours ignoring
            // case, so "AB" matches "ab". Each item that matches gets the flag, not just the first
            // one.
            list = list.map {
                val gradient = (it.effectElement.metadata as? GradientMetadata)?.gradient

                if (gradient?.startColor.equals(
                        selectedGradient.startColor,
                        ignoreCase = true,
                    )
                    && gradient?.endColor.equals(selectedGradient.endColor, ignoreCase = true)
                ) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            }
            // postValue is needed because this runs off the main thread; if several posts arrive
            // before the main thread handles them, only the last one is delivered.
            fragment.viewModel.mutableSolids.postValue(list)

            var gradientList = fragment.viewModel.mutableGradients.value
                ?: fragment.viewModel.gradientRepository.loadGradients(ColorCategory.TextGradient)
            gradientList = gradientList.map {
                val gradient = (it.effectElement.metadata as? GradientMetadata)?.gradient
                if (gradient?.startColor.equals(
                        selectedGradient.startColor,
                        ignoreCase = true,
                    )
                    && gradient?.endColor.equals(selectedGradient.endColor, ignoreCase = true)
                ) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            }
            fragment.viewModel.mutableGradients.postValue(gradientList)
        }

        // This part runs synchronously on the caller's thread, without waiting for the coroutine
        // above.
        val textModels = fragment.textViewModel.value.textModels
        // With no selected text id, or a model without a style, nothing is changed and no event is
        // sent.
        fragment.textViewModel.value.selectedTextId.value?.let {
            textModels[it]?.textStyle?.let { style ->
                val newStyle = style.copy(textColor = newGradient)
                // If the model is missing by now, the let block exits and the event is skipped.
                textModels[it] = textModels[it]?.withStyle(newStyle) ?: return@let
                // Observers receive the text id paired with the gradient, wrapped in Event.
                fragment.textViewModel.value.secondGradientChange.value = Event(
                    Pair(
                        it,
                        newGradient,
                    ),
                )
            }
        }
    }
}
