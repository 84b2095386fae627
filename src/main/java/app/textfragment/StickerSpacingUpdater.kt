/*
 * Sets the letter spacing of the text sticker with the given id, then redraws. Ids that resolve to
 * anything else are ignored.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.text.model.TextSticker

/**
 * Updating the letters spacing
 */
class StickerSpacingUpdater(private val fragment: TextFragment) : (Pair<String, Int>) -> Unit {
    override fun invoke(data: Pair<String, Int>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val sticker = stickerView.findSticker(data.first)
        if (sticker is TextSticker) {
            // Float division by 500, so an input of 50 gives a letter spacing of 0.1.
            sticker.model.letterSpacing = data.second.toFloat() / 500f
            stickerView.invalidate()
        }
    }
}
