/*
 * Copies a Shadow onto a text sticker. When the shadow is applied, it is enabled with its x/y
 * offsets and a radius scaled from blur intensity. Otherwise the shadow is disabled and the
 * offsets and radius are zeroed, so no stale values remain.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.Shadow
import app.text.model.TextSticker

/**
 * Applies or clears the shadow of a text sticker
 */
class StickerShadowUpdater(private val fragment: TextFragment) : (Pair<String, Shadow>) -> Unit {
    override fun invoke(data: Pair<String, Shadow>) {
        val stickerView = fragment.binding?.stickerView ?: return

        val shadow = data.second
        // This hard cast throws when the id does not resolve to a TextSticker.
        val sticker = stickerView.findSticker(data.first) as TextSticker
        if (shadow.isApplied) {
            sticker.model.showShadow = true
            sticker.setShadowX(shadow.x)
            sticker.setShadowY(shadow.y)
            // Float division by 50, so a blur intensity of 25 gives a radius of 0.5 and 100 gives
            // 2.0.
            sticker.model.shadowRadius = shadow.blurIntensity.toFloat() / 50f
        } else {
            sticker.model.showShadow = false
            sticker.setShadowX(0)
            sticker.setShadowY(0)
            sticker.model.shadowRadius = 0f
        }
        stickerView.invalidate()
    }
}
