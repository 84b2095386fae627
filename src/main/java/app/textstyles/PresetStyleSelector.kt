/*
 * Callback for a chosen preset. It copies the preset's font, colours, stroke, shadow, positioning
 * and premium flag into a new TextStyle. It then posts that style, wrapped in an Event, to the
 * styles view model's textStyleSelection; postValue lets this run off the main thread.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import app.framework.utils.Event

class PresetStyleSelector(
    val owner: StylesFragment
) : (PresetStyle) -> Unit by {
    owner.stylesViewModel.textStyleSelection.postValue(
        Event(
            TextStyle(
                it.font,
                it.textColor,
                it.bgColor,
                it.stroke,
                it.shadow,
                it.positioning,
                it.isPremium
            )
        )
    )
}
