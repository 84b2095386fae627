/*
 * Reacts to text-screen state changes by moving the fragment's nav controller between the preset
 * screen and the text editor. Editing navigates to the editor unless it is already the current
 * destination. Creating navigates to the preset screen when it is not already there and, once per
 * fragment, posts an EditDialogData event with no sticker id or text. A null state, or any other
 * state, does nothing. A missing nav controller counts as not on screen, and then the navigate
 * call is skipped.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import android.os.Bundle
import android.util.Log
import app.framework.utils.Event
import com.velvenia.pictroEdit.R

class StateObserver(
    private val fragment: TextFragment,
) : (TextScreenState?) -> Unit {

    override fun invoke(state: TextScreenState?) {
        Log.d("TextFragment", "state: $state")
        when (state) {
            TextScreenState.Editing -> {
                val is_already_preseet_to_pro_localization_on_screen =
                    fragment.navController.value?.run { currentDestination?.id == R.id.editor_text_fragment }
                        ?: false
                if (is_already_preseet_to_pro_localization_on_screen) return

                // Navigate from the preset screen to the text editor.
                fragment.navController.value?.navigate(R.id.preset_to_editor_text, Bundle(), null)
            }

            TextScreenState.Creating -> {
                val is_already_edit_dialog_on_screen =
                    fragment.navController.value?.run { currentDestination?.id == R.id.preset_fragment } ?: false
                if (!is_already_edit_dialog_on_screen) {
                    // Navigate from the text editor to the preset screen.
                    fragment.navController.value?.navigate(R.id.editor_to_preset_text, Bundle(), null)
                }

                // The flag is set before the event is posted, so later Creating states do not open
                // the dialog again.
                if (!fragment.editDialogShown) {
                    fragment.editDialogShown = true
                    fragment.textViewModel.editDialog.value = Event(EditDialogData(stickerId = null, text = null))
                }
            }

            else -> {}
        }
    }
}
