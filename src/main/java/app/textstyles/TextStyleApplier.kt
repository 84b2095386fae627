/*
 * Callback that applies a chosen style to the text currently selected in the text view model. It
 * replaces that text's entry in textModels with a restyled copy and posts the id and style as a
 * styleChange event.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import app.framework.utils.Event
import app.animation.NavigationEvent

class TextStyleApplier(
    val owner: StylesFragment
) : (TextStyle) -> Unit by {
    val model = owner.textViewModel
    /**
     * With no selected text it asks to navigate back, and the null check below then skips the
     * update.
     */
    if (model.selectedTextId.value == null) {
        model.onNavigationEvent(NavigationEvent.ForceNavigateBack)
    }
    val textId = model.selectedTextId.value
    if (textId != null) {
        val textModels = model.textModels
        val textModel = textModels[textId]
        if (textModel != null) {
            // The map entry is replaced before the event is posted, so observers of styleChange
            // find the new style already stored.
            textModels[textId] = textModel.withStyle(it)
            model.styleChange.postValue(Event(Pair(textId, it)))
        }
    }
}
