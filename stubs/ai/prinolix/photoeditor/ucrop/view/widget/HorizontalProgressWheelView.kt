// Stand-in for uCrop's HorizontalProgressWheelView (com.yalantis.ucrop.view.widget); uCrop is not
// served. A row of tick lines that scrolls under the finger and reports how far it turned.
package ai.prinolix.photoeditor.ucrop.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class HorizontalProgressWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface ScrollingListener {
        fun onScrollStart()
        fun onScroll(delta: Float, totalDistance: Float)
        fun onScrollEnd()
    }

    private var scrollingListener: ScrollingListener? = null
    private var lastTouchedX = 0f
    private var scrollStarted = false
    private var totalScrollDistance = 0f
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 2 * density }
    private val middleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 3 * density }

    fun setScrollingListener(listener: ScrollingListener?) {
        scrollingListener = listener
    }

    fun setMiddleLineColor(color: Int) {
        middleLinePaint.color = color
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchedX = event.x
            MotionEvent.ACTION_MOVE -> {
                val distance = event.x - lastTouchedX
                if (distance != 0f) {
                    if (!scrollStarted) {
                        scrollStarted = true
                        scrollingListener?.onScrollStart()
                    }
                    totalScrollDistance -= distance
                    lastTouchedX = event.x
                    invalidate()
                    scrollingListener?.onScroll(-distance, totalScrollDistance)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrollStarted) {
                scrollStarted = false
                scrollingListener?.onScrollEnd()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = 8 * density
        val offset = -totalScrollDistance % step
        val centerY = height / 2f
        var x = offset
        while (x < width) {
            // Every tick is drawn in one solid grey, whereas uCrop fades the lines toward both
            // ends of the wheel.
            canvas.drawLine(x, centerY - height / 4f, x, centerY + height / 4f, linePaint)
            x += step
        }
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), middleLinePaint)
    }
}
