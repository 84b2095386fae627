/*
 * Closes the edit dialog when called, ignoring its Unit argument.
 */
package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment

/** Dismisses this dialog fragment. */
class DismissHandler(private val fragment: EditDialogFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) = fragment.dismiss()
}
