/*
 * Builds a TextSticker from the model and adds it to the fragment's sticker view, with the
 * selection box shown. If the view is not laid out yet, the add is deferred by posting a
 * StickerUpdateTask to the view.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import android.util.Log
import androidx.core.view.ViewCompat
import app.text.model.StickerUpdateTask
import app.text.model.TextSticker
import app.text.model.TextStickerModel

// -------------------------------------
//  Create sticker function.
// -------------------------------------

class CreateStickerHandler(
    private val fragment: TextFragment,
) : (TextStickerModel) -> Unit {

    override fun invoke(model: TextStickerModel) {
        Log.d("TextFragment", "createSticker(model: $model)")
        val sticker = TextSticker(fragment.requireContext(), model.id, model)

        fragment.binding?.stickerView?.apply {
            setShowBox(true)
            if (ViewCompat.isLaidOut(this)) addSticker(sticker, 1, null) else post(StickerUpdateTask(this, sticker, null))
        }
    }
}
