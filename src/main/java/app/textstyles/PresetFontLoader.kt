/*
 * Callback for a text id. When the text view model has a model for that id, it launches
 * SetSelectedStyleCoroutine in the styles view model's scope to select the preset that matches
 * that text's style.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PresetFontLoader(
    val owner: StylesFragment
)  : (String?) -> Unit by {
    it.let { textId ->
        owner.textViewModel.getTextModel(textId)?.let { model ->
            val stylesViewModel = owner.stylesViewModel
            stylesViewModel.viewModelScope.launch {
                SetSelectedStyleCoroutine(
                    stylesViewModel,
                    model.textStyle
                )()
            }
        }
    }
}
