/*
 * Selects a given preset. It posts the preset as the new style selection, then posts a copy of the
 * preset list in which only that preset is flagged selected. When no list is cached yet, it first
 * fetches the presets on the IO dispatcher using the current premium state.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle.Companion.withSelected
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSelectedPresetCoroutine(
    private val model: StylesViewModel,
    private val preset: PresetStyle
) {

    suspend operator fun invoke() {
        // Posted first, whether or not the preset turns up in the list below.
        model.styleSelection.postValue(Event(preset))


        // Load the presets in the background when none are cached yet
        val updatedList = model.mutablePresetList.value ?: let {

            // Local wrapper around fetchPresetStyles that reads premiumState at call time and
            // holds no state of its own.
            class PresetListLoader(private val model: StylesViewModel) {

                suspend operator fun invoke(): List<PresetStyle> =
                    StylesViewModel.fetchPresetStyles(model, model.premiumState.value)
            }

            withContext(Dispatchers.IO) {
                PresetListLoader(model)()
            }
        }

        // Select the chosen preset and clear the selection of all others
        model.mutablePresetList.postValue(
            updatedList.map {
                // The preset becomes selected, an already-selected preset passes through
                // unchanged, and every other entry is cleared. For example, [A, B(selected)] with
                // preset A becomes [A(selected), B(unselected)].
                when {
                    it != preset || !it.isSelected -> {
                        if (it == preset && !it.isSelected) it.withSelected(true) else it.withSelected(false)
                    }
                    else -> it
                }

            }
        )
    }
}
