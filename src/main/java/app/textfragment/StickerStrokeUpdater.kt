/*
 * Copies a Stroke onto a text sticker: the on/off flag, the parsed colour and the scaled size,
 * then redraws.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.Stroke
import android.graphics.Color
import app.text.model.TextSticker

/**
 * Updates the stroke of a text sticker
 */
class StickerStrokeUpdater(private val fragment: TextFragment) : (Pair<String, Stroke>) -> Unit {
    override fun invoke(data: Pair<String, Stroke>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val stroke = data.second
        val sticker = stickerView.findSticker(data.first) as TextSticker
        // Colour and size are written even when the stroke is turned off.
        sticker.model.showStroke = stroke.isApplied
        // An unparseable colour throws after showStroke has already been set.
        sticker.model.strokeColor = Color.parseColor(stroke.color)
        // Float division by 100, so a size of 250 gives a stroke size of 2.5.
        sticker.model.strokeSize = stroke.size.toFloat() / 100f

        stickerView.invalidate()
    }
}
