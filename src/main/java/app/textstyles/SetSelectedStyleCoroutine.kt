/*
 * Marks as selected the preset whose look matches a given text style. It takes the cached preset
 * list or loads it on the IO dispatcher. It then scans for the first preset that matches the style
 * in font, stroke, background and text colour, shadow and positioning. It posts a list in which
 * only that preset is flagged, or every preset unselected when none matches.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle.Companion.withSelected
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSelectedStyleCoroutine(
    private val model: StylesViewModel,
    private val style: TextStyle
) {

    suspend operator fun invoke() {
        val updatedList = model.mutablePresetList.value ?: let {
            withContext(Dispatchers.IO) {
                StyleListLoader(model)()
            }
        }

        // Find the first preset whose look matches the given text style
        var selectedPreset: PresetStyle? = null
        // The order of the checks does not change the result. The premium flag is not compared, so
        // a match depends only on the visual fields.
        for (preset in updatedList) {

            if (preset.font != style.font) {
                continue
            }

            if (preset.stroke != style.stroke) {
                continue
            }

            if (preset.bgColor != style.bgColor ||
                preset.textColor != style.textColor ||
                preset.shadow != style.shadow) {
                continue
            }

            if (preset.positioning != style.positioning) {
                continue
            }

            selectedPreset = preset
            break
        }

        // No match clears every flag, so no preset shows as selected.
        if (selectedPreset == null) {
            model.mutablePresetList.postValue(
                updatedList.map {
                    it.withSelected(false)
                }
            )
            return
        }

        model.mutablePresetList.postValue(
            updatedList.map {
                // The match becomes selected, an already-selected match is kept as is, and all
                // other entries are unselected. For example, [A(selected), B] with match B posts
                // [A, B(selected)].
                if (it != selectedPreset || !it.isSelected) {
                    if (it == selectedPreset && !it.isSelected) {
                        it.withSelected(true)
                    } else it.withSelected(false)
                } else {
                    it
                }

            }
        )
    }

    /**
     * Fetches the presets using the premium state current at call time.
     */
    private class StyleListLoader(private val model: StylesViewModel) {
        suspend operator fun invoke(): List<PresetStyle> {
            return StylesViewModel.fetchPresetStyles(model, model.premiumState.value)
        }
    }
}
