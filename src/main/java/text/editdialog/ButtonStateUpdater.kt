package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment

// Enables or disables the save button and updates its alpha value accordingly.
class ButtonStateUpdater(private val fragment: EditDialogFragment) : (Boolean) -> Unit {

    override fun invoke(isTextValid: Boolean) {
        fragment.binding?.btnSave?.isEnabled = isTextValid
        // Half alpha marks the disabled state; with a null binding both assignments are skipped.
        fragment.binding?.btnSave?.alpha = if (isTextValid) 1f else 0.5f
    }
}
