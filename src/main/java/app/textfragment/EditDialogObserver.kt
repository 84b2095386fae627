/*
 * Navigates from the text fragment to the edit dialog, passing the sticker id and text from the
 * received EditDialogData as navigation arguments.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.velvenia.pictroEdit.R

class EditDialogObserver(
    private val fragment: TextFragment,
) : (EditDialogData) -> Unit {

    override fun invoke(data: EditDialogData) {
        Log.d("TextFragment", "setObservers: ${fragment.binding?.stickerView?.measuredHeight}")
        val is_already_edit_dialog_on_screen =
            fragment.findNavController().run { currentDestination?.id == R.id.editDialog }
        // If the edit dialog is already the current destination, the method returns, so a repeated
        // event does not open it a second time.
        if (is_already_edit_dialog_on_screen) return

        // Navigate fragment.
        val directions = TextFragmentDirections.ActionTextFragmentToEditDialog(
            stickerId = data.stickerId,
            text = data.text,
        )
        fragment.findNavController().navigate(directions)
    }
}
