/*
 * Despite the class and variable names, the int value sets a text sticker's line spacing. It is
 * converted to float and passed to Preconditions2.mapRange with source bounds 0..100 and target
 * bounds .7..1.3.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.text.model.TextSticker
import app.math.Preconditions2

/**
 * Updates the line spacing of a text sticker, mapping 0..100 to 0.7..1.3
 */
class StickerOpacityUpdater(private val fragment: TextFragment) : (Pair<String, Int>) -> Unit {
    override fun invoke(data: Pair<String, Int>) {
        val stickerView = fragment.binding?.stickerView ?: return
        val opacity: Float = data.second.toFloat()

        val sticker = stickerView.findSticker(data.first)
        // Results that are not text stickers are ignored, and no redraw happens.
        if (sticker is TextSticker) {
            sticker.model.lineSpacing = Preconditions2.mapRange(opacity, 0f, 100f, .7f, 1.3f)
            stickerView.invalidate()
        }
    }
}
