/*
 * Applies a Gradient's start and end colours to a text sticker's shader colours, refreshing the
 * text view's shader after each assignment. The sticker view is then redrawn.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient
import android.graphics.Color
import app.text.model.TextSticker

/**
 * Updates the shader colours of a text sticker's text view
 */
class StickerGradientBottomUpdater(private val fragment: TextFragment) : (Pair<String, Gradient>) -> Unit {
    override fun invoke(data: Pair<String, Gradient>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val gradient = data.second
        // This hard cast throws when the id does not resolve to a TextSticker, unlike the
        // is-checks in the text and spacing updaters.
        val sticker = stickerView.findSticker(data.first) as TextSticker
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. A bad
        // endColor fails after shaderColor1 has already been set.
        sticker.model.shaderColor1 = Color.parseColor(gradient.startColor)
        sticker.textView.updateShader()
        sticker.model.shaderColor2 = Color.parseColor(gradient.endColor)
        sticker.textView.updateShader()

        stickerView.invalidate()
    }
}
