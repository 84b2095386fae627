/*
 * Replaces the text of the sticker with the given id and redraws. Results that are not a
 * TextSticker are ignored without a redraw.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.text.model.TextSticker

/**
 * Updating the text
 */
class StickerTextUpdater(private val fragment: TextFragment) : (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val sticker = stickerView.findSticker(data.first)

        if (sticker is TextSticker) {
            sticker.model.text = data.second
            stickerView.invalidate()
        }
    }
}
