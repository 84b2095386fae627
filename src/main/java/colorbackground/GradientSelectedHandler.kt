/*
 * Applies a chosen background gradient in two places: the selection marks in the picker lists and
 * the style of the selected text. The list update runs in a coroutine on Dispatchers.IO in the
 * view model's scope, so it can finish after invoke returns. That block reads the view model's
 * current gradient rather than the argument. The text update runs at once on the calling thread.
 */
package colorbackground

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.framework.utils.Event

/**
 * 將選中的背景漸變色應用到當前選中的文字上，
 * 同時更新 ColorBackgroundViewModel 和 TextViewModel 的狀態。
 */
class GradientSelectedHandler(
    private val fragment: ColorBackgroundFragment
) : (Gradient) -> Unit {
    override fun invoke(gradient: Gradient) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // When the view model holds no gradient yet, neither list is re-marked or posted.
            viewModel.gradient.value?.let { selectedGradient ->
                // Update Solid Colors Selection
                val solidItems = viewModel.mutableSolidItems.value?.toMutableList()
                    ?: viewModel.loadBackgroundSolids()
                // This code runs off the main thread, so results are posted. The source is a copy
                // of the current list or, if none was set, a freshly loaded one.
                viewModel.mutableSolidItems.postValue(
                    viewModel.markSelectedGradient(selectedGradient, solidItems))

                // Update Gradient Colors Selection
                val gradientItems = viewModel.mutableGradientItems.value?.toMutableList()
                    ?: viewModel.loadBackgroundGradients()
                viewModel.mutableGradientItems.postValue(
                    viewModel.markSelectedGradient(selectedGradient, gradientItems))
            }
        }

        // Update Text View
        val textViewModel = fragment.textViewModel
        // If no text is selected, or it has no stored model or style, the text is left unchanged
        // and no event is posted.
        textViewModel.selectedTextId.value?.let { selectedId ->
            textViewModel.textModels[selectedId]?.textStyle?.let { style ->
                val textStyle = style.copy(bgColor = gradient)
                textViewModel.textModels[selectedId]?.let { textModel ->
                    textViewModel.textModels[selectedId] = textModel.withStyle(textStyle)
                    // Observers get the id and gradient pair only after the model map already
                    // holds the new style.
                    textViewModel.gradientChange.postValue(Event(Pair(selectedId, gradient)))
                }
            }
        }
    }
}
