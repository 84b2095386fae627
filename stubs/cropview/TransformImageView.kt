// Stand-in for uCrop's TransformImageView (com.yalantis.ucrop.view.TransformImageView); uCrop is
// not served. It shows a bitmap through a matrix and turns, scales and moves it for real.
package cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt

open class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface TransformImageListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onRotate(currentAngle: Float)
        fun onScale()
    }

    /** Maps the bitmap's pixels to the view. */
    protected val currentImageMatrix = Matrix()
    private var transformListener: TransformImageListener? = null
    private var imageLoaded = false

    /** Longest side a loaded image is decoded at; 0 means twice the screen's longer side. */
    var maxBitmapSize = 0
        get() = if (field > 0) field else
            2 * max(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

    /** Where the crop is written (set by the loader). */
    var imageOutputUri: Uri? = null
        private set

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setTransformImageListener(listener: TransformImageListener?) {
        transformListener = listener
    }

    /** The bitmap on show. Setting another of the same size (a mirrored copy) keeps its place. */
    val bitmap: Bitmap
        get() = (drawable as BitmapDrawable).bitmap

    /** The loader decoded the image: it is shown and placed afresh once the view has a size. */
    fun onBitmapLoaded(bitmap: Bitmap, outputUri: Uri) {
        imageOutputUri = outputUri
        imageLoaded = false
        setImageBitmap(bitmap)
        if (width > 0 && height > 0) layOutImage()
    }

    fun onBitmapLoadFailed(e: Exception) {
        transformListener?.onLoadFailure(e)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!imageLoaded && drawable != null && width > 0 && height > 0) layOutImage()
    }

    private fun layOutImage() {
        imageLoaded = true
        onImageLaidOut()
        transformListener?.onLoadComplete()
    }

    /** The image has just been loaded and the view has its size. */
    protected open fun onImageLaidOut() {
    }

    protected fun isImageLoaded() = imageLoaded && drawable != null

    private fun matrixValue(index: Int): Float {
        val values = FloatArray(9)
        currentImageMatrix.getValues(values)
        return values[index]
    }

    fun getCurrentScale(): Float {
        val scaleX = matrixValue(Matrix.MSCALE_X)
        val skewY = matrixValue(Matrix.MSKEW_Y)
        return sqrt(scaleX * scaleX + skewY * skewY)
    }

    /** Degrees the image is turned clockwise, -180..180. */
    fun getCurrentAngle(): Float =
        -(atan2(matrixValue(Matrix.MSKEW_X), matrixValue(Matrix.MSCALE_X)) * (180 / Math.PI)).toFloat()

    fun postScale(deltaScale: Float, px: Float, py: Float) {
        if (deltaScale != 0f && deltaScale != 1f) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py)
            imageMatrix = currentImageMatrix
            transformListener?.onScale()
        }
    }

    fun postRotate(deltaAngle: Float, px: Float, py: Float) {
        if (deltaAngle != 0f) {
            currentImageMatrix.postRotate(deltaAngle, px, py)
            imageMatrix = currentImageMatrix
            transformListener?.onRotate(getCurrentAngle())
        }
    }

    fun postTranslate(deltaX: Float, deltaY: Float) {
        if (deltaX != 0f || deltaY != 0f) {
            currentImageMatrix.postTranslate(deltaX, deltaY)
            imageMatrix = currentImageMatrix
        }
    }
}
