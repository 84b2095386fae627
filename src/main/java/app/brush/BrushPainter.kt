package app.brush

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import app.zoom.ZoomController
import graphics.util.aspectVertices
import image.geometry.Dimensions
import render.RenderState

/**
 * Paints a mask bitmap with the finger: the touch point is mapped from the view, through the
 * zoom controller's scale and translation and the aspect fit of the image, to the mask's
 * pixels. Each change hands the mask to [onGenerateResult] (which uploads it on the next frame);
 * [renderState] hears each stroke start and end.
 */
class BrushPainter(
    bitmap: Bitmap,
    private var viewSize: Dimensions,
    private val zoomController: ZoomController,
    private val renderState: RenderState?,
    drawConfig: BrushConfigs,
    eraseConfig: BrushConfigs,
    private val onGenerateResult: (Bitmap) -> Unit,
) : BrushListener {

    val maskBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    private val canvas = Canvas(maskBitmap)
    private val drawPaint = paintFor(drawConfig)
    val erasePaint = paintFor(eraseConfig)

    /** Brush diameter in view pixels. */
    var opacity = 50f

    /** Edge blur radius in pixels; 0 paints hard edges. */
    var blur = 0f

    var paused = true
        private set
    private var mode = BrushMode.NONE
    private var lastX = Float.NaN
    private var lastY = Float.NaN
    private var stroking = false

    private fun paintFor(config: BrushConfigs) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.color
        xfermode = PorterDuffXfermode(config.mode)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** The mask changed outside a stroke (e.g. it was cleared): hand it on. */
    fun onUpdate(mask: Bitmap) = onGenerateResult(mask)

    override fun onSizeChanged(size: Dimensions) {
        viewSize = size
    }

    override fun onDown(event: MotionEvent) {
        lastX = Float.NaN
        lastY = Float.NaN
    }

    override fun onTouch(event: MotionEvent) {
        if (paused || mode == BrushMode.NONE || event.pointerCount > 1) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stroking = true
                renderState?.onDrawStarted(maskBitmap)
                paintTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> if (stroking) paintTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (stroking) {
                stroking = false
                lastX = Float.NaN
                renderState?.onDrawEnded(maskBitmap)
            }
        }
    }

    override fun onGestureEnd() {
        stroking = false
        lastX = Float.NaN
        lastY = Float.NaN
    }

    override fun isRunning(): Boolean = !paused

    override fun start() {
        paused = false
    }

    override fun pause() {
        paused = true
    }

    override fun setMode(mode: BrushMode) {
        this.mode = mode
    }

    private fun paintTo(viewX: Float, viewY: Float) {
        if (viewSize.width <= 0 || viewSize.height <= 0) return
        // View pixels to normalised device coordinates, then undo the zoom controller's
        // translation and scale.
        val scale = zoomController.scale
        val ndcX = (viewX / viewSize.width * 2f - 1f - zoomController.translationX) / scale
        val ndcY = (1f - viewY / viewSize.height * 2f - zoomController.translationY) / scale
        // The image fills the quad made by the aspect fit; map the quad to the mask's pixels.
        val quad = aspectVertices(viewSize, Dimensions(maskBitmap.width, maskBitmap.height), 2)
        val x = (ndcX / quad[6] + 1f) / 2f * maskBitmap.width
        val y = (1f - ndcY / quad[7]) / 2f * maskBitmap.height
        val paint = if (mode == BrushMode.ERASE) erasePaint else drawPaint
        val pixelsPerViewPixel = maskBitmap.width / (quad[6] * viewSize.width * scale)
        paint.strokeWidth = opacity * pixelsPerViewPixel
        paint.maskFilter = if (blur > 0f) BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) else null
        if (lastX.isNaN()) canvas.drawPoint(x, y, paint) else canvas.drawLine(lastX, lastY, x, y, paint)
        lastX = x
        lastY = y
        onGenerateResult(maskBitmap)
    }
}
