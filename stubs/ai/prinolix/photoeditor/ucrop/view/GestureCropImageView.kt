// Stand-in for uCrop's GestureCropImageView and CropImageView (com.yalantis.ucrop.view); uCrop is
// not served. Keeps the image covering the crop frame, takes pinch, drag and two-finger turn
// gestures, and crops the turned, scaled image to the frame at the image's own resolution.
package ai.prinolix.photoeditor.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import cropview.TransformImageView
import image.callback.ImageLoadCallback
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TransformImageView(context, attrs) {

    private val cropRect = RectF()
    private var targetAspectRatio = 0f
    private var maxScaleMultiplier = 10f
    private var minScale = 1f
    private var maxResultImageSizeX = 0
    private var maxResultImageSizeY = 0
    private var scaleEnabled = true
    private var rotateEnabled = true
    private var needsPlacing = false

    /** Told the crop frame's aspect ratio whenever it changes (the overlay redraws the frame). */
    internal var cropBoundsChangeListener: ((Float) -> Unit)? = null

    /** Fits the image to the frame after a gesture; queued when the finger lifts. */
    val cropBoundsRunnable = Runnable { setImageToWrapCropBounds(true) }

    /** Zooms run at once here, so none is ever queued. */
    val zoomRunnable: Runnable? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = getCurrentScale()
            val target = (scale * detector.scaleFactor).coerceIn(minScale, minScale * maxScaleMultiplier)
            postScale(target / scale, detector.focusX, detector.focusY)
            return true
        }
    })

    private val moveDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            postTranslate(-distanceX, -distanceY)
            return true
        }
    })

    private var lastTurnAngle = Float.NaN

    fun setMaxScaleMultiplier(multiplier: Float) {
        maxScaleMultiplier = multiplier
    }

    /** Fits are immediate in this stand-in, so the animation length is not used. */
    fun setImageToWrapCropBoundsAnimDuration(duration: Int) {
    }

    fun setMaxResultImageSizeX(size: Int) {
        maxResultImageSizeX = size
    }

    fun setMaxResultImageSizeY(size: Int) {
        maxResultImageSizeY = size
    }

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun setRotateEnabled(enabled: Boolean) {
        rotateEnabled = enabled
    }

    /**
     * Width over height of the crop frame; 0 takes the image's own ratio. The image is placed
     * afresh under the new frame: centred, as small as covers it, still turned as it was.
     */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        needsPlacing = true
        val drawable = drawable
        val effective = if (ratio == 0f && drawable != null) {
            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        } else ratio
        if (effective > 0f) cropBoundsChangeListener?.invoke(effective)
    }

    override fun onImageLaidOut() {
        currentImageMatrix.reset()
        setTargetAspectRatio(targetAspectRatio)
    }

    /** The overlay's new crop frame, in view pixels. */
    fun setCropRect(rect: RectF) {
        cropRect.set(rect)
        if (!isImageLoaded() || cropRect.isEmpty) return
        if (needsPlacing) {
            needsPlacing = false
            val angle = getCurrentAngle()
            val drawable = drawable
            val scale = max(cropRect.width() / drawable.intrinsicWidth, cropRect.height() / drawable.intrinsicHeight)
            currentImageMatrix.reset()
            currentImageMatrix.postScale(scale, scale)
            currentImageMatrix.postTranslate(
                cropRect.centerX() - drawable.intrinsicWidth * scale / 2,
                cropRect.centerY() - drawable.intrinsicHeight * scale / 2
            )
            currentImageMatrix.postRotate(angle, cropRect.centerX(), cropRect.centerY())
            imageMatrix = currentImageMatrix
        }
        setImageToWrapCropBounds(false)
    }

    /** Turns the image about the crop frame's centre, clockwise for positive degrees. */
    fun rotateBy(deltaAngle: Float) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY())
    }

    /**
     * Scales up (about the frame's centre) and moves the image as little as needed so that it
     * covers the whole crop frame.
     */
    fun setImageToWrapCropBounds(animate: Boolean) {
        if (!isImageLoaded() || cropRect.isEmpty) return
        val drawable = drawable
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        val radians = Math.toRadians(getCurrentAngle().toDouble())
        val cosA = abs(cos(radians)).toFloat()
        val sinA = abs(sin(radians)).toFloat()
        // The frame's extent along the image's own axes, in view pixels.
        val needWidth = cropRect.width() * cosA + cropRect.height() * sinA
        val needHeight = cropRect.width() * sinA + cropRect.height() * cosA
        val scale = getCurrentScale()
        minScale = max(needWidth / imageWidth, needHeight / imageHeight)
        if (scale < minScale) postScale(minScale / scale, cropRect.centerX(), cropRect.centerY())

        // The frame's corners in image pixels: each side that sticks out gives the shift.
        val inverse = Matrix()
        currentImageMatrix.invert(inverse)
        val corners = floatArrayOf(
            cropRect.left, cropRect.top, cropRect.right, cropRect.top,
            cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom
        )
        inverse.mapPoints(corners)
        val xs = floatArrayOf(corners[0], corners[2], corners[4], corners[6])
        val ys = floatArrayOf(corners[1], corners[3], corners[5], corners[7])
        val shift = floatArrayOf(overhang(xs.min(), xs.max(), imageWidth), overhang(ys.min(), ys.max(), imageHeight))
        if (shift[0] != 0f || shift[1] != 0f) {
            currentImageMatrix.mapVectors(shift)
            postTranslate(shift[0], shift[1])
        }
    }

    private fun overhang(low: Float, high: Float, size: Float): Float = when {
        low < 0f -> low
        high > size -> high - size
        else -> 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isImageLoaded()) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) removeCallbacks(cropBoundsRunnable)
        if (scaleEnabled) scaleDetector.onTouchEvent(event)
        moveDetector.onTouchEvent(event)
        if (rotateEnabled && event.pointerCount == 2) {
            val angle = Math.toDegrees(
                atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
            ).toFloat()
            if (!lastTurnAngle.isNaN()) {
                postRotate(angle - lastTurnAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
            }
            lastTurnAngle = angle
        } else {
            lastTurnAngle = Float.NaN
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) post(cropBoundsRunnable)
        return true
    }

    /**
     * Crops the image under the frame (turned, scaled and mirrored as shown) at the image's own
     * resolution, no larger than the maximum result size when one is set, writes it to the output
     * uri and reports that uri. isRotated and isScaled are the screen's own record of its edits;
     * the crop is made in every case.
     */
    fun cropAndSaveImage(
        compressFormat: Bitmap.CompressFormat,
        compressQuality: Int,
        callback: ImageLoadCallback,
        isRotated: Boolean,
        isScaled: Boolean
    ) {
        try {
            setImageToWrapCropBounds(false)
            val outputUri = imageOutputUri ?: throw IllegalStateException("No image loaded")
            var scale = 1f / getCurrentScale()
            var width = cropRect.width() * scale
            var height = cropRect.height() * scale
            if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
                val fit = min(1f, min(maxResultImageSizeX / width, maxResultImageSizeY / height))
                scale *= fit
                width *= fit
                height *= fit
            }
            val result = Bitmap.createBitmap(max(1, width.roundToInt()), max(1, height.roundToInt()), Bitmap.Config.ARGB_8888)
            val toResult = Matrix(currentImageMatrix)
            toResult.postTranslate(-cropRect.left, -cropRect.top)
            toResult.postScale(scale, scale)
            Canvas(result).drawBitmap(bitmap, toResult, Paint(Paint.FILTER_BITMAP_FLAG))
            val stream = if (outputUri.scheme == "file") FileOutputStream(outputUri.path!!)
            else context.contentResolver.openOutputStream(outputUri)
            stream.use {
                if (it == null || !result.compress(compressFormat, compressQuality, it)) {
                    throw IllegalStateException("Cannot write $outputUri")
                }
            }
            callback.onSuccess(outputUri)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
