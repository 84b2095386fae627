/*
 * Applies a TextStyle, received as a sticker-id/style pair, to the matching TextSticker in the
 * fragment's sticker view. It writes spacing, alignment, shadow, stroke, the gradient background,
 * the gradient text colour and the typeface into the sticker's model, calling sticker or text-view
 * helpers where the view needs refreshing. It ends with one invalidate of the sticker view.
 * Nothing happens when the fragment has no binding or the id does not resolve to a TextSticker.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import app.math.Preconditions2
import app.text.model.TextSticker

class ApplyTextStyle(
    private val fragment: TextFragment,
) : (Pair<String, TextStyle>) -> Unit {

    override fun invoke(pair: Pair<String, TextStyle>) {
        val sticker_view = fragment.binding?.stickerView ?: return
        val id = pair.first
        val style = pair.second
        val sticker = sticker_view.findSticker(id) as? TextSticker ?: return
        val model = sticker.model

        // region Positioning
        // Map the 0..100 value onto a 0.7..1.3 spacing factor.
        val lineSpacing = Preconditions2.mapRange(style.positioning.lineSpacing, 0F, 100F, .7F, 1.3F)
        model.lineSpacing = lineSpacing
        // Character spacing is divided by 500, so a characterSpacing of 50 gives a letter spacing
        // of 0.1.
        model.letterSpacing = style.positioning.characterSpacing / 500F

        val alignment = when (style.positioning.alignment) {
            "left" -> 1
            "right" -> 2
            "center" -> 0
            else -> -1
        }
        val gravity = when (alignment) {
            1 -> View.TEXT_ALIGNMENT_TEXT_START
            2 -> View.TEXT_ALIGNMENT_TEXT_END
            0 -> View.TEXT_ALIGNMENT_CENTER
            else -> View.TEXT_ALIGNMENT_INHERIT
        }
        // An unknown alignment string ends at TEXT_ALIGNMENT_INHERIT (0), which lies outside
        // TEXT_START (2)..CENTER (4), so the sticker keeps its previous gravity.
        if (gravity in View.TEXT_ALIGNMENT_TEXT_START..View.TEXT_ALIGNMENT_CENTER) {
            model.gravity = gravity
            sticker.textView.textAlignment = gravity
        }
        // endregion

        // region Shadow
        style.shadow.run {
            if (isApplied) {
                model.showShadow = true
                sticker.setShadowX(x)
                sticker.setShadowY(y)
                // A blurIntensity of 25 gives a shadow radius of 0.5.
                model.shadowRadius = blurIntensity / 50F
            } else {
                model.showShadow = false
                sticker.setShadowX(0)
                sticker.setShadowY(0)
                model.shadowRadius = 0 / 50F
            }
        }
        // endregion

        // region Stroke
        style.stroke.run {
            model.showStroke = isApplied
            // Color.parseColor throws IllegalArgumentException on an unparseable string, and the
            // colour is parsed even when the stroke is off.
            model.strokeColor = Color.parseColor(color)
            model.strokeSize = size / 100F
        }
        // endregion

        // region Background color
        style.bgColor.run {
            model.gradientColor1 = Color.parseColor(startColor)
            sticker.updateGradient()
            model.gradientColor2 = Color.parseColor(endColor)
            sticker.updateGradient()
        }
        // endregion

        // region Text Color
        style.textColor.run {
            model.shaderColor1 = Color.parseColor(startColor)
            sticker.textView.applyGradient()
            model.shaderColor2 = Color.parseColor(endColor)
            sticker.textView.applyGradient()
        }

        // Custom font.
        model.typeface = Typeface.createFromFile(style.font.font)

        sticker_view.invalidate()
    }
}
