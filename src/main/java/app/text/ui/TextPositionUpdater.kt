package app.text.ui

import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import app.framework.utils.Event

/**
 * @brief Updater for text position.
 */
class TextPositionUpdater(private val editor: TextSettingsFragment) : (String) -> Unit {
    /**
     * @brief Updates the alignment of the selected text's positioning.
     *
     * @param alignment The alignment value.
     */
    override fun invoke(alignment: String) {
        editor.textViewModelAccessor.apply {
            // Nothing changes when no text is selected or the selected text has no style or
            // positioning.
            val textId = selectedTextId.value ?: return
            val currentDimension = textModels[textId]?.textStyle?.positioning ?: return
            val newDimension = currentDimension.copy(alignment = alignment)
            val newTextModel = textModels[textId]?.textStyle?.let {
                textModels[textId]?.withStyle(it.copy(positioning = newDimension))
            } ?: return
            // The map gets the new model before the event fires, so observers read the updated
            // alignment.
            textModels[textId] = newTextModel
            colorChange.value = Event(Pair(textId, alignment))
        }
    }
}
