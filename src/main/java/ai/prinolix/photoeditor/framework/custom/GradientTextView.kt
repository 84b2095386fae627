package ai.prinolix.photoeditor.framework.custom

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.velvenia.pictroEdit.R

/**
 * The GradientTextView to implement color gradient to any text.
 *
 * The gradient uses two color values to interpolate. Both are read from the
 * view's xml attributes; unless both are set, no gradient is applied.
 */
class GradientTextView : AppCompatTextView {

    /**
     * Delegates with a default style of 0, so only attributes set on the view itself count.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)

        val startColor = attributes.getColor(
            1,
            Color.TRANSPARENT
        )
        val endColor = attributes.getColor(
            0,
            Color.TRANSPARENT
        )

        attributes.recycle()

        // Color.TRANSPARENT doubles as "unset", so a fully transparent end color turns the
        // gradient off. The width is measured from the text present at construction only, and the
        // gradient runs diagonally to textSize.
        paint.shader =
            if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
                val width = paint.measureText(text.toString())
                val textShader = LinearGradient(
                    0f, 0f, width, textSize,
                    intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
                )
                textShader
            } else null
    }

}
