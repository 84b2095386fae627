package ai.prinolix.photoeditor.text.ui.editdialog

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit dialog's text field: it shrinks its text size (down to a quarter of the size it was
 * inflated with) until the typed text fits its box, and grows back as text is removed.
 */
class AmazingAutofitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val maxTextSize = textSize
    private val minTextSize = maxTextSize / 4f
    private val measurePaint = TextPaint()

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitText()
    }

    private fun fitText() {
        // The fields are not set yet while the super constructor sets the initial text.
        @Suppress("SENSELESS_COMPARISON")
        if (measurePaint == null) return
        val width = width - compoundPaddingLeft - compoundPaddingRight
        val height = height - compoundPaddingTop - compoundPaddingBottom
        if (width <= 0 || height <= 0) return
        val content = text?.toString().orEmpty().ifEmpty { hint?.toString().orEmpty() }
        var size = maxTextSize
        while (size > minTextSize && !fits(content, size, width, height)) size -= 1f
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun fits(content: String, size: Float, width: Int, height: Int): Boolean {
        measurePaint.set(paint)
        measurePaint.textSize = size
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, measurePaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
        return layout.height <= height
    }
}
