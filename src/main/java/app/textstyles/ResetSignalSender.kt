/*
 * Callback that ignores its Unit argument and posts a one-shot Event to the text view model's
 * confirmSave.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import app.framework.utils.Event

class ResetSignalSender(
    val owner: StylesFragment
) : (Unit) -> Unit by { owner.textViewModel.confirmSave.postValue(Event(Unit)) }
