/*
 * Draws a slider whose fill grows from the centre of the track toward the thumb. The stock track
 * is hidden, and onDraw paints a rounded background bar, then the fill from mid-width to the
 * value, then lets Slider draw its thumb. Values run 0 to 100, with 50 as the empty midpoint.
 */
package ai.prinolix.photoeditor.framework.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import kotlin.math.max
import kotlin.math.min
import app.framework.utils.convertDpToPx
import app.framework.utils.dpToPx

class CenterSplitSlider(context: Context, attrs: AttributeSet)
    : Slider(context, attrs) {

    private val edgePadding = 16f.convertDpToPx()
    private val cornerRadius = 8f.convertDpToPx()
    private var fillColor = Color.WHITE
    private var trackColor = Color.WHITE
    private var rect = RectF()
    private var paint = Paint()
    private var trackHeight = 6.dpToPx()

    init {
        this.valueFrom = 0f
        this.valueTo = 100f
        fillColor = ContextCompat.getColor(context, R.color.primary_blue)
        trackColor = ContextCompat.getColor(context, R.color.white_50opaque)
        // A transparent tint hides the track Slider draws itself, leaving only the bar painted in
        // onDraw.
        this.trackTintList = ContextCompat.getColorStateList(
            context, R.color.transparent
        )!!
    }

    override fun onDraw(canvas: Canvas) {
        kotlin.synchronized(this) {

            // rect for all
            rect.set(
                edgePadding,
                height / 2 - trackHeight / 2f,
                width - edgePadding,
                height / 2 + trackHeight / 2f
            )

            paint.color = trackColor
            canvas.drawRoundRect(rect,cornerRadius,cornerRadius,paint)

            // width / 100 is integer division, so on a 1080 px view each step is 10 px and value
            // 75 ends at 540 + 25 * 10 = 790; min keeps the end inside the padding.
            if (value > 50f) {
                // draw filled line
                rect.set(
                    width / 2f,
                    height / 2 - trackHeight / 2f,
                    min((width / 2 + (value - 50) * (width / 100)).toFloat(),width.toFloat()-edgePadding),
                    height / 2 + trackHeight / 2f
                )
                paint.color = fillColor
                canvas.drawRect(rect, paint)
            }

            // draw the filled line when value decrease
            if (value < 50f){

                // Mirror of the right-hand fill: value 20 starts at 540 - 30 * 10 = 240, clamped
                // to edgePadding.
                rect.set(
                    max((width / 2 - (50-value) * (width / 100)).toFloat(), edgePadding),
                    height / 2 - trackHeight / 2f,
                    width / 2f,
                    height / 2 + trackHeight / 2f
                )
                paint.color = fillColor
                canvas.drawRect(rect, paint)
            }
            // Called last so that the thumb is drawn over the custom fill.
            super.onDraw(canvas)
        }
    }
}
