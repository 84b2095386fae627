package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import android.util.Log
import app.framework.utils.navigate
import com.velvenia.pictroEdit.R

class EditDialogObserver(
    private val fragment: TextFragment,
) : (EditDialogData) -> Unit {

    override fun invoke(data: EditDialogData) {
        Log.d("TextFragment", "setObservers: ${fragment.binding?.stickerView?.measuredHeight}")
        val is_already_edit_dialog_on_screen =
            fragment.navController.value?.run { currentDestination?.id == R.id.editDialog } ?: false
        // Skips navigation when the edit dialog is already current, so repeated events add no
        // second dialog; a null controller proceeds.
        if (is_already_edit_dialog_on_screen) return

        // Navigate fragment.
        val directions = TextFragmentDirections.ActionTextFragmentToEditDialog(
            stickerId = data.stickerId,
            text = data.text,
        )
        fragment.navigate(directions)
    }
}
