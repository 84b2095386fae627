// Stand-in for the StickerView library's StickerView (com.xiaopo.flying.sticker); the library is not served.
// A FrameLayout that draws its stickers over its children. One finger moves a sticker, two fingers
// scale and turn it; the selected sticker gets a frame and three handles: delete (top left), flip
// (top right) and scale/turn (bottom right). Locked, it shows no frame and takes no touch.
package com.xiaopo.flying.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
    }

    var onStickerOperationListener: OnStickerOperationListener? = null

    var isLocked = false
        set(value) {
            field = value
            invalidate()
        }

    private val stickers = mutableListOf<Sticker>()
    private var handling: Sticker? = null

    private enum class Mode { NONE, DRAG, TWO_FINGERS, DELETE, FLIP, HANDLE }

    private var mode = Mode.NONE
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    private var midX = 0f
    private var midY = 0f
    private var downDistance = 1f
    private var downAngle = 0f
    private var lastClick: Sticker? = null
    private var lastClickTime = 0L

    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val handleRadius = 15f * density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * density
    }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xD3, 0x2F, 0x2F) }
    private val flipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x38, 0x8E, 0x3C) }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x19, 0x76, 0xD2) }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 9f * density
    }

    /**
     * Adds [sticker] on top and selects it: centred, at half the size that fits the view. Before
     * the view is laid out this waits for the layout. Only the centre position (1) is known.
     */
    fun addSticker(sticker: Sticker, position: Int): StickerView {
        if (width == 0 || height == 0) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    if (r - l == 0 || b - t == 0) return
                    removeOnLayoutChangeListener(this)
                    addSticker(sticker, position)
                }
            })
            return this
        }
        val scale = min(width.toFloat() / sticker.width, height.toFloat() / sticker.height) / 2f
        sticker.matrix.reset()
        sticker.matrix.postTranslate((width - sticker.width) / 2f, (height - sticker.height) / 2f)
        sticker.matrix.postScale(scale, scale, width / 2f, height / 2f)
        stickers.add(sticker)
        handling = sticker
        invalidate()
        onStickerOperationListener?.onStickerAdded(sticker)
        return this
    }

    fun remove(sticker: Sticker): Boolean {
        if (!stickers.remove(sticker)) return false
        if (handling === sticker) handling = null
        invalidate()
        onStickerOperationListener?.onStickerDeleted(sticker)
        return true
    }

    /** Mirrors [sticker] left to right about its own centre. */
    fun flip(sticker: Sticker) {
        // Only a left-to-right mirror exists in this stub. The library's flip also takes a
        // direction and can mirror a sticker vertically.
        sticker.matrix.preScale(-1f, 1f, sticker.width / 2f, sticker.height / 2f)
        sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
        invalidate()
        onStickerOperationListener?.onStickerFlipped(sticker)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val sticker = handling ?: return
        if (isLocked) return
        val c = sticker.mappedCorners()
        canvas.drawLine(c[0], c[1], c[2], c[3], framePaint)
        canvas.drawLine(c[2], c[3], c[6], c[7], framePaint)
        canvas.drawLine(c[6], c[7], c[4], c[5], framePaint)
        canvas.drawLine(c[4], c[5], c[0], c[1], framePaint)
        // The handles are plain coloured circles with short text labels, fixed in this stub. The
        // library draws icon bitmaps for them, and callers can replace those icons.
        drawHandle(canvas, c[0], c[1], deletePaint, "x")
        drawHandle(canvas, c[2], c[3], flipPaint, "flip")
        drawHandle(canvas, c[6], c[7], handlePaint, "size")
    }

    private fun drawHandle(canvas: Canvas, x: Float, y: Float, paint: Paint, label: String) {
        canvas.drawCircle(x, y, handleRadius, paint)
        canvas.drawText(label, x, y - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint)
    }

    private fun onHandle(x: Float, y: Float, hx: Float, hy: Float) = hypot(x - hx, y - hy) <= handleRadius * 1.5f

    private fun angle(x1: Float, y1: Float, x2: Float, y2: Float) =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()

    /** The handle under x,y of the selected sticker, else null. */
    private fun handleAt(x: Float, y: Float): Mode? {
        val sticker = handling ?: return null
        val c = sticker.mappedCorners()
        return when {
            onHandle(x, y, c[0], c[1]) -> Mode.DELETE
            onHandle(x, y, c[2], c[3]) -> Mode.FLIP
            onHandle(x, y, c[6], c[7]) -> Mode.HANDLE
            else -> null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isLocked && ev.actionMasked == MotionEvent.ACTION_DOWN &&
            (handleAt(ev.x, ev.y) != null || stickers.any { it.contains(ev.x, ev.y) })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (!onDown(event)) return false
            MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(event)
            MotionEvent.ACTION_MOVE -> onMove(event)
            MotionEvent.ACTION_POINTER_UP -> if (mode == Mode.TWO_FINGERS) {
                handling?.let { onStickerOperationListener?.onStickerZoomFinished(it) }
                mode = Mode.NONE
            }
            MotionEvent.ACTION_UP -> onUp(event)
            MotionEvent.ACTION_CANCEL -> mode = Mode.NONE
        }
        return true
    }

    private fun onDown(event: MotionEvent): Boolean {
        downX = event.x
        downY = event.y
        val handle = handleAt(downX, downY)
        val sticker = if (handle != null) handling else stickers.lastOrNull { it.contains(downX, downY) }
        if (sticker == null) {
            mode = Mode.NONE
            handling = null
            invalidate()
            return false
        }
        mode = handle ?: Mode.DRAG
        handling = sticker
        downMatrix.set(sticker.matrix)
        if (mode == Mode.HANDLE) {
            val center = sticker.mappedCenter()
            midX = center[0]
            midY = center[1]
            downDistance = hypot(downX - midX, downY - midY)
            downAngle = angle(midX, midY, downX, downY)
        }
        if (mode == Mode.DRAG) {
            // The touched sticker comes to the top.
            stickers.remove(sticker)
            stickers.add(sticker)
            onStickerOperationListener?.onStickerTouchedDown(sticker)
        }
        invalidate()
        return true
    }

    private fun onPointerDown(event: MotionEvent) {
        val sticker = handling ?: return
        if (event.pointerCount < 2 || mode != Mode.DRAG) return
        mode = Mode.TWO_FINGERS
        downMatrix.set(sticker.matrix)
        midX = (event.getX(0) + event.getX(1)) / 2f
        midY = (event.getY(0) + event.getY(1)) / 2f
        downDistance = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
        downAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    private fun onMove(event: MotionEvent) {
        val sticker = handling ?: return
        val matrix = sticker.matrix
        when (mode) {
            Mode.DRAG -> {
                matrix.set(downMatrix)
                matrix.postTranslate(event.x - downX, event.y - downY)
            }
            Mode.TWO_FINGERS -> if (event.pointerCount >= 2 && downDistance > 0f) {
                val distance = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                matrix.set(downMatrix)
                matrix.postScale(distance / downDistance, distance / downDistance, midX, midY)
                matrix.postRotate(angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - downAngle, midX, midY)
            }
            Mode.HANDLE -> if (downDistance > 0f) {
                val distance = hypot(event.x - midX, event.y - midY)
                matrix.set(downMatrix)
                matrix.postScale(distance / downDistance, distance / downDistance, midX, midY)
                matrix.postRotate(angle(midX, midY, event.x, event.y) - downAngle, midX, midY)
            }
            else -> return
        }
        invalidate()
    }

    private fun onUp(event: MotionEvent) {
        val sticker = handling
        val moved = hypot(event.x - downX, event.y - downY) > touchSlop
        val listener = onStickerOperationListener
        if (sticker != null) when (mode) {
            Mode.DELETE -> if (handleAt(event.x, event.y) == Mode.DELETE) remove(sticker)
            Mode.FLIP -> if (handleAt(event.x, event.y) == Mode.FLIP) flip(sticker)
            Mode.HANDLE -> listener?.onStickerZoomFinished(sticker)
            Mode.DRAG -> if (moved) listener?.onStickerDragFinished(sticker) else onClick(sticker, event.eventTime)
            else -> Unit
        }
        mode = Mode.NONE
    }

    private fun onClick(sticker: Sticker, time: Long) {
        if (lastClick === sticker && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastClick = null
            onStickerOperationListener?.onStickerDoubleTapped(sticker)
        } else {
            lastClick = sticker
            lastClickTime = time
            onStickerOperationListener?.onStickerClicked(sticker)
        }
    }
}
