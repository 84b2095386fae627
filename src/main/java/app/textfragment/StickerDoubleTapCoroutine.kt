/*
 * On a double tap, logs the sticker and asks the view model to open the edit dialog for it,
 * prefilled with its current text.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import android.util.Log
import app.framework.utils.Event
import app.text.model.StickerBase

class StickerDoubleTapCoroutine(
    private val sticker: StickerBase,
    private val fragment: TextFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        Log.d("TextFragment", "onStickerDoubleTapped(sticker: $sticker)")
        // The text is looked up by stickerId in textModels and is null when no model exists for
        // that id.
        fragment.textViewModel.editDialog.postValue(
            Event(EditDialogData(sticker.stickerId, fragment.textViewModel.textModels[sticker.stickerId]?.text))
        )
    }
}
