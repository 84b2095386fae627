// Stand-in for uCrop's OverlayView (com.yalantis.ucrop.view.OverlayView); uCrop is not served.
// Draws the crop frame of the chosen aspect ratio, its grid and the dimmed area around it; in
// free-style mode a corner of the frame can be dragged.
package ai.prinolix.photoeditor.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The crop frame in view pixels. */
    val cropViewRect = RectF()

    /** Told the new frame whenever it changes (the image view keeps the image under it). */
    internal var cropRectListener: ((RectF) -> Unit)? = null

    private var targetAspectRatio = 0f
    private var freestyleCropMode = FREESTYLE_CROP_MODE_DISABLE
    private var dimmedColor = 0x8C000000.toInt()
    private var circleDimmedLayer = false
    private var showCropFrame = true
    private var showCropGrid = true
    private var gridRowCount = 2
    private var gridColumnCount = 2
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private val dimPath = Path()
    private var draggedCorner = -1
    /**
     * Frame margin is a fixed 16 dp on each side, whereas uCrop's OverlayView takes the view's own
     * padding.
     */
    private val padding = 16 * resources.displayMetrics.density

    fun setFreestyleCropMode(mode: Int) {
        freestyleCropMode = mode
    }

    fun setFreestyleCropEnabled(enabled: Boolean) {
        freestyleCropMode = if (enabled) FREESTYLE_CROP_MODE_ENABLE else FREESTYLE_CROP_MODE_DISABLE
    }

    fun setDimmedColor(color: Int) {
        dimmedColor = color
    }

    fun setCircleDimmedLayer(circle: Boolean) {
        circleDimmedLayer = circle
    }

    fun setShowCropFrame(show: Boolean) {
        showCropFrame = show
    }

    fun setCropFrameColor(color: Int) {
        framePaint.color = color
    }

    fun setCropFrameStrokeWidth(width: Int) {
        framePaint.strokeWidth = width.toFloat()
    }

    fun setShowCropGrid(show: Boolean) {
        showCropGrid = show
    }

    fun setCropGridRowCount(count: Int) {
        gridRowCount = count
    }

    fun setCropGridColumnCount(count: Int) {
        gridColumnCount = count
    }

    fun setCropGridColor(color: Int) {
        gridPaint.color = color
    }

    fun setCropGridStrokeWidth(width: Int) {
        gridPaint.strokeWidth = width.toFloat()
    }

    /** Width over height: the largest frame of that shape, centred, inside the padded view. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        if (width > 0 && height > 0) setupCropBounds()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (targetAspectRatio > 0f) setupCropBounds()
    }

    private fun setupCropBounds() {
        val areaWidth = width - 2 * padding
        val areaHeight = height - 2 * padding
        val frameWidth = min(areaWidth, areaHeight * targetAspectRatio)
        val frameHeight = frameWidth / targetAspectRatio
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight)
        frameChanged()
    }

    private fun frameChanged() {
        invalidate()
        cropRectListener?.invoke(RectF(cropViewRect))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropViewRect.isEmpty) return
        dimPath.reset()
        if (circleDimmedLayer) {
            dimPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(), min(cropViewRect.width(), cropViewRect.height()) / 2, Path.Direction.CW)
        } else {
            dimPath.addRect(cropViewRect, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipOutPath(dimPath)
        canvas.drawColor(dimmedColor)
        canvas.restore()
        if (showCropGrid) {
            for (i in 1 until gridRowCount + 1) {
                val y = cropViewRect.top + cropViewRect.height() * i / (gridRowCount + 1)
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint)
            }
            for (i in 1 until gridColumnCount + 1) {
                val x = cropViewRect.left + cropViewRect.width() * i / (gridColumnCount + 1)
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint)
            }
        }
        if (showCropFrame) canvas.drawRect(cropViewRect, framePaint)
    }

    /** In free-style mode a corner near the finger follows it; other touches reach the image. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (freestyleCropMode == FREESTYLE_CROP_MODE_DISABLE || cropViewRect.isEmpty) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = listOf(
                    cropViewRect.left to cropViewRect.top, cropViewRect.right to cropViewRect.top,
                    cropViewRect.right to cropViewRect.bottom, cropViewRect.left to cropViewRect.bottom
                )
                // Only the four corners can be grabbed, whereas uCrop's free-style mode also drags
                // the whole frame when the touch lands inside it.
                draggedCorner = corners.indexOfFirst { hypot(it.first - x, it.second - y) < 3 * padding }
                return draggedCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> if (draggedCorner >= 0) {
                val minSide = 4 * padding
                val cx = x.coerceIn(padding, width - padding)
                val cy = y.coerceIn(padding, height - padding)
                when (draggedCorner) {
                    0 -> cropViewRect.set(min(cx, cropViewRect.right - minSide), min(cy, cropViewRect.bottom - minSide), cropViewRect.right, cropViewRect.bottom)
                    1 -> cropViewRect.set(cropViewRect.left, min(cy, cropViewRect.bottom - minSide), maxOf(cx, cropViewRect.left + minSide), cropViewRect.bottom)
                    2 -> cropViewRect.set(cropViewRect.left, cropViewRect.top, maxOf(cx, cropViewRect.left + minSide), maxOf(cy, cropViewRect.top + minSide))
                    else -> cropViewRect.set(min(cx, cropViewRect.right - minSide), cropViewRect.top, cropViewRect.right, maxOf(cy, cropViewRect.top + minSide))
                }
                frameChanged()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (draggedCorner >= 0) {
                draggedCorner = -1
                return true
            }
        }
        return false
    }

    companion object {
        const val FREESTYLE_CROP_MODE_DISABLE = 0
        const val FREESTYLE_CROP_MODE_ENABLE = 1
    }
}
