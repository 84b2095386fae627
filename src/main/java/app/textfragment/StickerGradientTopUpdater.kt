/*
 * Applies a Gradient's start and end colours to a text sticker's gradient colours, calling
 * updateGradient after each assignment. The sticker view is then redrawn.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient
import android.graphics.Color
import app.text.model.TextSticker

/**
 * Updates the gradient colours of a text sticker
 */
class StickerGradientTopUpdater(private val fragment: TextFragment) : (Pair<String, Gradient>) -> Unit {
    override fun invoke(data: Pair<String, Gradient>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val gradient = data.second
        // This hard cast throws when the id does not resolve to a TextSticker.
        val sticker = stickerView.findSticker(data.first) as TextSticker
        // If endColor fails to parse, gradientColor1 has already been changed and updated.
        sticker.model.gradientColor1 = Color.parseColor(gradient.startColor)
        sticker.updateGradient()
        sticker.model.gradientColor2 = Color.parseColor(gradient.endColor)
        sticker.updateGradient()

        stickerView.invalidate()
    }
}
