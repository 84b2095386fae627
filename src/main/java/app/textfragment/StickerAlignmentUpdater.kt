package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.text.model.TextSticker

/**
 * Just for updating the alignment of the text on the stickers
 */
class StickerAlignmentUpdater(private val fragment: TextFragment) : (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        val stickerView = fragment.binding?.stickerView ?: return
        // View text alignment values: 4 = center, 3 = text end, 2 = text start
        val alignment = when (data.second) {
            "center" -> 4
            "right" -> 3
            "left" -> 2
            else -> 0
        }

        val sticker = stickerView.findSticker(data.first)
        // Unknown strings map to 0 and are rejected here, which keeps the current alignment. The
        // model and the view get the same value.
        if(sticker is TextSticker && alignment >= 2) {
            sticker.model.alignment = alignment
            sticker.textView.textAlignment = alignment
            stickerView.invalidate()
        }
    }
}
