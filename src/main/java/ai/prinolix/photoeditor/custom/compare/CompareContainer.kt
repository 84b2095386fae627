/*
 * Hosts a before/after comparison and keeps the displayed image fitted and centred within the
 * container. Appearance properties store their value and then post a runnable to the view's queue,
 * so each change is applied after the current pass on the UI thread. The init block reads styled
 * attributes, builds the two starting bitmaps and posts them through DispatchRunnable. setImages
 * takes the same route for bitmaps supplied at run time. placeBitmap works out the fitting
 * margins, and onSizeChanged reruns it on every resize unless recalculateOnResize is off.
 */
package ai.prinolix.photoeditor.custom.compare

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.drawable.toBitmap
import app.framework.utils.resizeToFit
import app.framework.utils.DimenUtil
import app.gesture.ApplyMarginsRunnable
import app.gesture.BabbluHeightRunnable
import app.gesture.BabbluSizeRunnable
import app.gesture.BeforeAfterView
import app.gesture.DispatchRunnable
import app.gesture.MultiDispatchRunnable
import app.gesture.ScaleGestureCallback
import app.gesture.TextColorRunnable
import app.gesture.TextHeightPercentRunnable
import com.velvenia.pictroEdit.R
import kotlin.math.min

class CompareContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object

    /**
     * The showHint lambda, placeBitmap and onSizeChanged read this field; while it is null, those
     * steps do nothing.
     */
    var compareView: BeforeAfterView? = null
    /**
     * Only a non-white value tints the progress bar in placeBitmap, so white leaves the theme's
     * default tint.
     */
    var progressColor: Int = Color.WHITE

    var textColor: Int = Color.BLACK
        set(value)
        {
            field = value
            // Posting defers the update, so a value assigned during init is applied once the view
            // is attached and its queue runs.
            post(TextColorRunnable(this, value))
        }

    var compareIconHeightPercent: Float =
        55f
        set(value)
        {
            field = value
            post(BabbluHeightRunnable(this, value))
        }

    var compareIconSize: Float =
        40f
        set(value)
        {
            // After any assignment the property reads back in pixels, not in the dp value that was
            // passed in.
            field = DimenUtil.dpToPx(value)
            post(BabbluSizeRunnable(this, value))
        }

    var textBeforeAndAfterHeightPercent: Float =
        8f
        set(value)
        {
            field = value
            post(TextHeightPercentRunnable(this, value))
        }

    var compareSeekListener: ScaleGestureCallback? = null
        set(value)
        {
            field = value
            post(MultiDispatchRunnable(this, 0, value))
        }

    var showHint: Boolean = false
        set(value)
        {
            field = value
            // compareView is read when the posted lambda runs, not when the property is set.
            post { compareView?.setShowHint(value) }
        }

    /**
     * When false, onSizeChanged returns before calling super and before any re-placement.
     */
    var recalculateOnResize: Boolean = true

    init
    {
        context.run {

            theme?.obtainStyledAttributes(
                attrs,
                R.styleable.CompareContainer,
                0,
                0
            )
                ?.apply {

                    try
                    {
                        // The indices are positions in R.styleable.CompareContainer; attribute 1
                        // supplies the before image and attribute 0 the after image.
                        val str1: Drawable? = getDrawable(1)
                        val str2: Drawable? = getDrawable(0)

                        // Images are posted only when both drawables are present; if either is
                        // missing, nothing is shown.
                        if (str1 != null && str2 != null)
                        {
                            // Each drawable is rendered at its intrinsic size, then capped at 3000
                            // pixels on each side.
                            var resizedBeforeBm =
                                resizeToFit(str1.toBitmap(
                                    str1.intrinsicWidth,
                                    str1.intrinsicHeight),
                                    3000,
                                    3000)
                            var resizedAfterBm =
                                resizeToFit(str2.toBitmap(
                                    str2.intrinsicWidth,
                                    str2.intrinsicHeight),
                                    3000,
                                    3000)

                            post(DispatchRunnable(0,
                                this@CompareContainer,
                                resizedBeforeBm,
                                resizedAfterBm))
                        }

                        // These assignments go through the setters above, so each one also posts
                        // its runnable.
                        textColor = getColor(4, Color.BLACK)
                        progressColor = getColor(2, Color.WHITE)
                        showHint = getBoolean(3, false)
                    }

                    catch (e: Throwable)
                    {
                        Log.e("Compare Container", e.toString())
                    }

                    finally
                    {
                        // Runs whether or not reading failed, so the typed array is always
                        // released.
                        recycle()
                    }
                }
        }
    }

    /**
     * Shows [beforeImage] against [afterImage]; the compare view is made anew for them, resized
     * or not, so [initialResize] changes nothing here.
     */
    fun setImages(beforeImage: Bitmap, afterImage: Bitmap, initialResize: Boolean = false) {
        post(DispatchRunnable(0, this, beforeImage, afterImage))
    }

    fun placeBitmap(bitmapToShow: Bitmap, showProgressOnContainer: Boolean)
    {
        var progressBar: ProgressBar? = null

        if (showProgressOnContainer)
        {
            progressBar = ProgressBar(context)

            progressBar.layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                }

            if (progressColor != Color.WHITE)
            {
                progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
            }

            addView(progressBar)
        }

        // The smaller ratio fits the whole bitmap. For example, a 1000x800 container showing a
        // 500x500 bitmap gives ratios of 2.0 and 1.6, so the scale is 1.6, the left margin is 100
        // and the top margin is 0.
        val heightRatio = height / (bitmapToShow.height * 1f)
        val widthRatio = width / (bitmapToShow.width * 1f)

        val scaledRatio = min(widthRatio, heightRatio)

        val leftMargin = (width - scaledRatio * bitmapToShow.width) / 2
        val topMargin = (height - scaledRatio * bitmapToShow.height) / 2

        // The runnable is built and posted only if compareView is non-null at this moment.
        compareView?.post(ApplyMarginsRunnable(compareView!!,
            this,
            progressBar,
            leftMargin,
            topMargin))
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int)
    {
        if (!recalculateOnResize)
        {
            return
        }

        super.onSizeChanged(width, height, oldw, oldh)
        compareView?.let {

            // The image is re-fitted to the new size from afterBitmap, without a progress bar.
            placeBitmap(it.afterBitmap, false)
        }
    }
}
