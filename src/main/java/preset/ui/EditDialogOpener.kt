/*
 * Opens the text edit dialog from the preset screen by posting an Event with an EditDialogData of
 * two nulls to the fragment's TextViewModel.
 */
package preset.ui

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import ai.prinolix.photoeditor.text.ui.preset.PresetFragment
import app.framework.utils.Event

class EditDialogOpener(private val fragment: PresetFragment) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    val textViewModel: TextViewModel = fragment.textViewModel
    textViewModel.editDialog.postValue(Event(EditDialogData(null, null)))
  }
}
