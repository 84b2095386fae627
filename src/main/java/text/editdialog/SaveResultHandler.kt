package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

// Passes the edited text data back as a fragment result and dismisses this dialog.
class SaveResultHandler(private val fragment: EditDialogFragment) :
    (EditDialogData) -> Unit {

    override fun invoke(data: EditDialogData) {
        // The receiver must listen on request key "EditDialogFragment" and read the
        // "EditDialogData" entry.
        val bundle = bundleOf("EditDialogData" to data)
        fragment.setFragmentResult("EditDialogFragment", bundle)
        fragment.dismiss()
    }
}
