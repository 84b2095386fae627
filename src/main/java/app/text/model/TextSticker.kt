package app.text.model

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import mathutils.rangeMap

/**
 * A text sticker: its [model] holds the style, and [textView] draws it inside the sticker's box of
 * [WIDTH] x [HEIGHT] pixels (the text fits itself to the box), through the sticker's matrix.
 * The style is read from the model on every draw, so a caller changes the model and redraws.
 */
class TextSticker(context: Context, id: String, val model: TextStickerModel) : StickerBase(id) {

    val textView = AutoSizeEditText(context, model)

    private val placeholder = ColorDrawable(Color.TRANSPARENT)

    override fun getWidth() = WIDTH

    override fun getHeight() = HEIGHT

    override fun getDrawable(): Drawable = placeholder

    /** Maps a 0..100 shadow offset onto -40..40 pixels, 50 being no offset. */
    fun setShadowX(x: Int) {
        model.shadowX = x.rangeMap(0f, 100f, -40f, 40f)
    }

    fun setShadowY(y: Int) {
        model.shadowY = y.rangeMap(0f, 100f, -40f, 40f)
    }

    /** Background box: a gradient of the two model colours, none while either is null. */
    fun updateGradient() {
        val start = model.gradientColor1
        val end = model.gradientColor2
        textView.background = if (model.showBackground && start != null && end != null) {
            GradientDrawable(model.Orientation, intArrayOf(start, end))
        } else null
    }

    override fun draw(canvas: Canvas) {
        applyModel()
        canvas.save()
        canvas.concat(matrix)
        textView.draw(canvas)
        canvas.restore()
    }

    private fun applyModel() {
        textView.model = model
        if (textView.text.toString() != model.text) textView.setText(model.text)
        textView.typeface = model.typeFace
        textView.letterSpacing = model.letterSpacing
        textView.setLineSpacing(0f, model.lineSpacing)
        textView.textAlignment = model.alignment
        textView.setTextColor(model.textColor)
        if (model.showShadow) {
            textView.setShadowLayer(1f + model.shadowRadius * 10f, model.shadowX, model.shadowY, model.shadowColor)
        } else {
            textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
        updateGradient()
        layoutText()
        textView.autoSize()
        layoutText()
        val bitmap = model.shaderBitmap
        when {
            bitmap != null -> textView.setBitmapShader(bitmap)
            model.showGradientShader -> textView.applyGradient()
            else -> textView.paint.shader = null
        }
    }

    private fun layoutText() {
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
        )
        textView.layout(0, 0, WIDTH, HEIGHT)
    }

    companion object {
        const val WIDTH = 1000
        const val HEIGHT = 500
    }
}
