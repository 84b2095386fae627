/*
 * Sets the font of the text sticker with the given id. The Font's path is stored and a Typeface is
 * loaded from that same file, then the sticker view is redrawn.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.Font
import android.graphics.Typeface
import app.text.model.TextSticker

class StickerFontUpdater(private val fragment: TextFragment) : (Pair<String, Font>) -> Unit {
    override fun invoke(data: Pair<String, Font>) {
        val stickerView = fragment.binding?.stickerView ?: return
        val sticker = stickerView.findSticker(data.first)

        // A result that is not a TextSticker is left unchanged, but the view is still invalidated
        // below.
        if (sticker is TextSticker) {
            sticker.model.fontPath = data.second.font
            sticker.model.typeface = Typeface.createFromFile(data.second.font)
        }

        stickerView.invalidate()
    }
}
