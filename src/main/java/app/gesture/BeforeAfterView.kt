/*
 * Shows two images in one view, split by a vertical divider: the before image appears left of the
 * divider and the after image right of it, with labels, a compare icon riding on the divider and
 * an optional hint. onSizeChanged fits the after image into the view, scales the before image to
 * match and measures the label text offsets, so drawing depends on it having run. onTouchEvent
 * moves the divider when a press starts near it and turns the divider position into a fraction of
 * the after image's width. onDraw then erases that much of a copy of the after image so the before
 * image shows through, and compareSeekListener is told the divider position as a percentage.
 */
package app.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.dravevel.task.remap
import app.framework.utils.DimenUtil
import com.velvenia.pictroEdit.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Both bitmaps are only read; the before image is stretched uniformly until its width equals the
 * after image's, so their heights line up only when both share an aspect ratio.
 */
class BeforeAfterView(
    context: Context,
    private val beforeBitmap: Bitmap,
    internal val afterBitmap: Bitmap,
) : View(context) {

    /**
     * Set to CLEAR mode in init, so shapes drawn with it erase pixels to transparent instead of
     * painting.
     */
    private val clearPaint = Paint()
    private val dividerPaint = Paint()
    private val beforeTextPaint = Paint()
    private val sliderTextPaint = Paint()
    private val labelBgPaint = Paint()

    private val savedMatrix = Matrix()
    /**
     * Maps after-image pixels to view coordinates: a uniform fit scale plus a centring offset,
     * rebuilt on every size change.
     */
    private val imageMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val touchDownPos = PointF()
    private val lastTouchPos = PointF()
    
    private val hintBitmap: Bitmap
    private val beforeLabelBitmap: Bitmap
    private val afterLabelBitmap: Bitmap

    private val beforeLabelPos = PointF()
    private val afterLabelPos = PointF()
    private val hintPos = PointF()

    /**
     * Scratch copy of the after image with the same size and config, repainted and partly erased
     * on every frame.
     */
    private val resultBitmap: Bitmap
    private val tempMatrix = Matrix()
    /**
     * Region of the after image, in its own pixels, that onDraw erases; it always starts at the
     * left edge and spans the full height, and only its right edge moves.
     */
    private val clipRect = RectF(0f, 0f, afterBitmap.width.toFloat(), afterBitmap.height.toFloat())

    /**
     * Divider position as a fraction of the after image's width, while dividerFraction is a
     * fraction of the view's width; both start at 0.5, which agree because the image is centred.
     */
    private var afterFraction = 0.5f
    private var dividerFraction = 0.5f

    // 4 while the divider is being dragged, 1 otherwise
    private var touchState = 1

    /**
     * View pixels per after-image pixel after fitting; scale below is instead the ratio of after
     * width to before width.
     */
    private var fitScale = 1f
    private var scale = 1f

    private var showHint = false

    private var compareIconBitmap: Bitmap

    private val imageBounds = RectF()
    private val scaledBounds = RectF()

    /**
     * Top of both labels as a percent of the view height; it is read on each draw, so only a
     * redraw is needed.
     */
    internal var textBeforeAndAfterHeightPercent: Float = 8f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Top of the compare icon as a percent of the view height; the hint hangs below the icon, so
     * it is repositioned as well.
     */
    internal var babbluHeight: Float = 55f
        set(value) {
            field = value
            placeHint()
            invalidate()
        }
    /**
     * Side length in pixels of the square compare icon; the bitmap is rasterised at that size, so
     * a change re-renders it and moves the hint below it.
     */
    internal var babbluSize: Float = DimenUtil.convertDpToPx(40f)
        set(value) {
            field = value
            compareIconBitmap = ContextCompat.getDrawable(context, R.drawable.ic_compare_new)!!
                .toBitmap(value.roundToInt(), value.roundToInt())
            placeHint()
            invalidate()
        }

    /** The hint sits centred just below the compare icon, so it follows the icon's top and size. */
    private fun placeHint() {
        hintPos.set(
            width * 0.5f - hintBitmap.width / 2f,
            babbluHeight / 100f * height + compareIconBitmap.height + DimenUtil.convertDpToPx(2)
        )
    }

    /**
     * Given the divider position as a percent of the view width on touch down, move and up.
     */
    internal var compareSeekListener: ScaleGestureCallback? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Any touch down hides the hint again.
     */
    internal fun setShowHint(show: Boolean) {
        showHint = show
        invalidate()
    }

    init {
        val hintDrawable = ContextCompat.getDrawable(context, R.drawable.ic_hint_new)!!
        hintBitmap = hintDrawable.toBitmap(hintDrawable.intrinsicWidth, hintDrawable.intrinsicHeight)

        compareIconBitmap = ContextCompat.getDrawable(context, R.drawable.ic_compare_new)!!
            .toBitmap(babbluSize.roundToInt(), babbluSize.roundToInt())

        val beforeLaeblDrawable = ContextCompat.getDrawable(context, R.drawable.bg_text_before_premium)!!
        val labelWidth = DimenUtil.convertDpToPx(76).toInt()
        val labelHeight = DimenUtil.convertDpToPx(32).toInt()
        beforeLabelBitmap = beforeLaeblDrawable.toBitmap(
            labelWidth, labelHeight
        )
        afterLabelBitmap = ContextCompat.getDrawable(context, R.drawable.bg_text_after_premium)!!.toBitmap(
            labelWidth,
            labelHeight
        )

        resultBitmap = Bitmap.createBitmap(
            afterBitmap.width, afterBitmap.height, afterBitmap.config
        )

        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true
        clearPaint.style = Paint.Style.FILL_AND_STROKE
        clearPaint.strokeJoin = Paint.Join.ROUND
        clearPaint.strokeCap = Paint.Cap.ROUND
        dividerPaint.isAntiAlias = true
        dividerPaint.style = Paint.Style.FILL_AND_STROKE
        dividerPaint.strokeJoin = Paint.Join.ROUND
        dividerPaint.strokeCap = Paint.Cap.ROUND
        // Once onSizeChanged sets the gradient shader, the shader supplies the line's colours
        // instead of this one.
        dividerPaint.color = Color.parseColor("#E5E5E5")
        dividerPaint.strokeWidth = DimenUtil.convertDpToPx(2f)

        beforeTextPaint.isAntiAlias = true
        beforeTextPaint.style = Paint.Style.FILL_AND_STROKE
        beforeTextPaint.strokeJoin = Paint.Join.ROUND
        beforeTextPaint.strokeCap = Paint.Cap.ROUND
        beforeTextPaint.color = Color.parseColor("#FF000000")
        beforeTextPaint.textSize = DimenUtil.convertDpToPx(16f)

        sliderTextPaint.isAntiAlias = true
        sliderTextPaint.style = Paint.Style.FILL_AND_STROKE
        sliderTextPaint.strokeJoin = Paint.Join.ROUND
        sliderTextPaint.strokeCap = Paint.Cap.ROUND
        sliderTextPaint.color = Color.parseColor("#000000")
        sliderTextPaint.textSize = DimenUtil.convertDpToPx(14f)
        sliderTextPaint.typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)


        labelBgPaint.isAntiAlias = true
        labelBgPaint.style = Paint.Style.FILL_AND_STROKE
        labelBgPaint.strokeJoin = Paint.Join.ROUND
        labelBgPaint.strokeCap = Paint.Cap.ROUND
        labelBgPaint.alpha = 178
        // Bitmaps drawn with this paint take its alpha, which comes from this colour set last
        // (0x99, about 60% opacity).
        labelBgPaint.color = Color.parseColor("#991E1E1E")
    }

    private fun getExtraDimensions(): Pair<Float, Float> {
        imageMatrix.getValues(matrixValues)
        val scale = matrixValues[0] / fitScale

        val afterWidth = afterBitmap.width.toFloat()
        val afterHeight = afterBitmap.height.toFloat()
        val extraWidth = (scale * afterWidth - afterWidth) * fitScale
        val extraHeight = (scale * afterHeight - afterHeight) * fitScale

        return Pair(extraWidth, extraHeight)
    }

    /**
     * Label positions are recomputed here because they follow the divider: the before label's
     * right edge and the after label's left edge each sit half a stroke width from the line.
     */
    public override fun onDraw(canvas: Canvas) {
        beforeLabelPos.set(
            dividerFraction * width - beforeLabelBitmap.width.toFloat() - dividerPaint.strokeWidth / 2f,
            textBeforeAndAfterHeightPercent / 100f * height
        )
        afterLabelPos.set(
            dividerFraction * width + dividerPaint.strokeWidth / 2f,
            textBeforeAndAfterHeightPercent / 100f * height
        )

        // Example: a 2000-pixel-wide after image with afterFraction 0.3 has its pixels 0 to 600
        // erased.
        clipRect.right = afterBitmap.width * afterFraction

        imageMatrix.getValues(matrixValues)
        val translateX = matrixValues[Matrix.MTRANS_X]
        val translateY = matrixValues[Matrix.MTRANS_Y]

        tempMatrix.set(imageMatrix)
        // Scales the before image about the after image's top-left corner on screen; with a
        // 2000-wide after and a 1000-wide before, scale is 2, so both cover the same screen width.
        tempMatrix.postScale(scale, scale, translateX, translateY)

        // Drawn first, so it is covered everywhere except where resultBitmap has been erased.
        canvas.drawBitmap(beforeBitmap, tempMatrix, null)

        // Clear the part of the after image left of the divider so the before image shows through
        val afterCanvas = Canvas(resultBitmap)
        // Repainting the after image first lets a strip erased on an earlier, wider divider
        // position be covered again.
        afterCanvas.drawBitmap(afterBitmap, 0f, 0f, null)
        afterCanvas.drawRect(clipRect, clearPaint)

        // Drawn beneath resultBitmap; it stays visible because it sits left of the divider, where
        // resultBitmap is erased or absent.
        canvas.drawBitmap(beforeLabelBitmap, beforeLabelPos.x, beforeLabelPos.y, labelBgPaint)
        // The offsets from onSizeChanged centre the text inside the label; they are zero until the
        // first size change.
        canvas.drawText(
            "Before",
            beforeLabelPos.x + beforeTextX,
            beforeLabelPos.y + beforeTextY,
            beforeTextPaint
        )
        // Uses imageMatrix, the same fit the before image was scaled to match, so the two images
        // overlap on screen.
        canvas.drawBitmap(resultBitmap, imageMatrix, null)

        canvas.drawLine(
            dividerFraction * width,
            0f,
            dividerFraction * width,
            height.toFloat(),
            dividerPaint
        )

        if (showHint) {
            canvas.drawBitmap(hintBitmap, hintPos.x, hintPos.y, null)
            canvas.drawText(
                "Move Slider",
                hintPos.x + sliderTextX,
                hintPos.y + sliderTextY,
                sliderTextPaint
            )
        }

        // Centred horizontally on the divider line.
        canvas.drawBitmap(
            compareIconBitmap,
            dividerFraction * width - compareIconBitmap.width / 2f,
            babbluHeight / 100f * height,
            null
        )

        canvas.drawBitmap(
            afterLabelBitmap,
            afterLabelPos.x,
            afterLabelPos.y,
            labelBgPaint
        )

        // Also drawn with beforeTextPaint, so setTextColor recolours both labels.
        canvas.drawText(
            "After",
            afterLabelPos.x + afterTextX,
            afterLabelPos.y + afterTextY,
            beforeTextPaint
        )
    }

    /**
     * Offsets from a label's or the hint's top-left corner to where its text starts on the
     * baseline, set in onSizeChanged.
     */
    private var beforeTextX = 0f
    private var beforeTextY = 0f

    private var afterTextX = 0f
    private var afterTextY = 0f

    private var sliderTextX = 0f
    private var sliderTextY = 0f

    /**
     * Rebuilds everything that depends on the view size: the fit matrix, image bounds, hint
     * position, text offsets and divider gradient.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sets the field; the local scale declared below shadows it for the rest of this method.
        scale = afterBitmap.width.toFloat() / beforeBitmap.width.toFloat()
        imageMatrix.reset()

        val scaleX = width / (afterBitmap.width * 1f)
        val scaleY = height / (afterBitmap.height * 1f)
        // Picks the smaller ratio so the whole image fits. Example: a 1080x1920 view and a
        // 2000x1500 image give 0.54 and 1.28, so 0.54, and a vertical offset of (1920 - 810) / 2 =
        // 555.
        val scale = min(scaleX, scaleY)
        fitScale = scale

        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(
            (width - afterBitmap.width * scale) / 2f,
            (height - afterBitmap.height * scale) / 2f
        )
        savedMatrix.set(imageMatrix)

        // Screen rectangle of the fitted image; its left and right edges feed the divider-to-image
        // conversion on move.
        scaledBounds.set(0f, 0f, afterBitmap.width.toFloat(), afterBitmap.height.toFloat())
        imageMatrix.mapRect(scaledBounds)
        imageBounds.set(scaledBounds)

        beforeLabelPos.set(
            dividerFraction * width - beforeLabelBitmap.width.toFloat(),
            textBeforeAndAfterHeightPercent / 100f * height
        )

        afterLabelPos.set(
            width.toFloat() - afterLabelBitmap.width.toFloat(),
            textBeforeAndAfterHeightPercent / 100f * height
        )

        // Needs the new width and height, so it runs here as well as in the property setters.
        placeHint()

        val beforeTextBounds = Rect()
        val afterTextBounds = Rect()
        val sliderTextBounds = Rect()

        beforeTextPaint.getTextBounds("Before", 0, "Before".length, beforeTextBounds)
        beforeTextPaint.getTextBounds("After", 0, "After".length, afterTextBounds)
        sliderTextPaint.getTextBounds("Move Slider", 0, "Move Slider".length, sliderTextBounds)

        // Centres the text horizontally by splitting the spare label width evenly.
        beforeTextX = (beforeLabelBitmap.width - beforeTextBounds.width()) / 2f
        // Puts the baseline so the text's ascent-to-descent span is centred; ascent is negative.
        // Example: label height 96, ascent -45, descent 12 gives 48 + 16.5 = 64.5.
        beforeTextY =
            (beforeLabelBitmap.height / 2f - (beforeTextPaint.descent() + beforeTextPaint.ascent()) / 2f)

        afterTextX = (afterLabelBitmap.width - afterTextBounds.width()) / 2f
        afterTextY =
            (afterLabelBitmap.height / 2f - (beforeTextPaint.descent() + beforeTextPaint.ascent()) / 2f)

        sliderTextX = (hintBitmap.width - sliderTextBounds.width()) / 2f
        // Baseline sits below the centred text box by a fifth of its height, truncated. Example:
        // hint height 100, text height 30 gives 35 + 30 + 6 = 71.
        sliderTextY =
            (hintBitmap.height - sliderTextBounds.height()) / 2f + sliderTextBounds.height() + (sliderTextBounds.height() * 0.2).toInt()

        // Vertical white gradient, evenly spaced because positions are null: transparent at both
        // ends and opaque at mid-height; built here because it spans the current height.
        dividerPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#89FFFFFF"),
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#89FFFFFF"),
                Color.parseColor("#00FFFFFF")
            ), null, Shader.TileMode.CLAMP
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                compareSeekListener?.setTranslationY(dividerFraction * 100f)
                val x = event.x
                val y = event.y

                // Start dragging the divider only when the touch lands close to it
                touchState =
                    if (abs((x / width.toFloat() - dividerFraction)) < 0.1f)
                        4
                    else
                        1

                savedMatrix.set(imageMatrix)
                touchDownPos.set(event.x, event.y)
                showHint = false
                invalidate()
                // Returning true on down claims the gesture, so the later move and up events reach
                // this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchState == 4) {
                    // Clamps to 0..1, so dragging past either edge pins the divider there.
                    val value = max(min(event.x / width.toFloat(), 1f), 0f)
                    dividerFraction = value
                    compareSeekListener?.setTranslationX(value * 100f)
                    // Passes the divider fraction with the image's left and right edges as
                    // fractions of the view width, and 0 and 1 as the target range, giving
                    // afterFraction for clipRect.
                    afterFraction = remap(
                        dividerFraction,
                        scaledBounds.left / width.toFloat(),
                        scaledBounds.right / width.toFloat(),
                        0f,
                        1f
                    )
                }
                // Redraws even when not dragging.
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                compareSeekListener?.setRotation(dividerFraction * 100)
                // Ends any drag, so the next press must land near the divider again.
                touchState = 1
                invalidate()
                return true
            }
        }

        // Other actions, including cancel, are not handled and return false.
        return false
    }

    /**
     * Changes beforeTextPaint, so both the Before and After labels take the colour; the hint text
     * keeps its own paint.
     */
    internal fun setTextColor(textColor: Int) {
        beforeTextPaint.color = textColor
        invalidate()
    }

    companion object
}
