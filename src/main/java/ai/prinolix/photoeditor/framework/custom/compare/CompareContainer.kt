/*
 * Hosts a before-and-after comparison view and configures it from XML attributes and from property
 * setters. Most setters store their value and then post a runnable, so the change reaches the view
 * later through the message queue rather than during the call; screenPercent instead goes straight
 * to compareView. setImages posts both bitmaps together. setBitmap works out the centring offsets
 * for a bitmap and posts them, optionally showing a progress bar, and onSizeChanged repeats that
 * with the after bitmap whenever the container is resized.
 */
package ai.prinolix.photoeditor.framework.custom.compare

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

import slider.CompareBitmapProcessingRunnable
import slider.CompareIconHeightRunnable
import slider.CompareIconSizeRunnable
import app.compare.tasks.CompareSeekListener
import app.compare.tasks.CompareSliderView
import app.compare.tasks.ContainerUpdateRunnable
import app.compare.tasks.MultiTaskRunnable
import app.compare.tasks.ShowHintRunnable
import app.compare.tasks.TextColorRunnable
import app.compare.tasks.TextHeightPercentRunnable

import app.framework.utils.BitmapScaler
import app.framework.utils.DimenUtil

import kotlin.jvm.internal.Ref

import styleable.Preconditions2

import drawables.BitmapUtil

/**
 * Container that hosts a [CompareSliderView] showing a before and an after image.
 */
class CompareContainer : FrameLayout {

    /**
     * Starts null and is never assigned in this class; every use goes through a safe call, so work
     * on it is skipped while it is null.
     */
    var compareView: CompareSliderView? = null
    /**
     * Tint for the progress bar that setBitmap creates; -1 keeps the bar's default tint. It posts
     * nothing, so it only affects bars created after it is set.
     */
    var progressColor = -1

    var textColor = -1
        set(value) {
            field = value
            post(TextColorRunnable(this, value))
        }

    /**
     * Held as a percentage; the default 0.55f * 100 gives 55.
     */
    var compareIconHeightPercent = 0.55f * 100
        set(value) {
            field = value
            post(CompareIconHeightRunnable(this, value))
        }

    var compareIconSize = 40f
        set(value) {
            // The field keeps the converted pixel value, but the runnable receives the value as it
            // was passed in, so reading the property back gives pixels rather than the assigned
            // dp.
            field = DimenUtil.dpToPx(value)
            post(CompareIconSizeRunnable(this, value))
        }

    /**
     * Also a percentage; the default works out to 8.
     */
    var textBeforeAndAfterHeightPercent = 0.08f * 100
        set(value) {
            field = value
            post(TextHeightPercentRunnable(this, value))
        }

    var showHint = false
        set(value) {
            field = value
            post(ShowHintRunnable(this, value))
        }

    var screenPercent = 50f
        set(value) {
            field = value
            // Applied directly rather than posted; if compareView is still null, the value is only
            // stored here.
            compareView?.screenPercent = value
        }

    /**
     * Whether the after bitmap is laid out again in [onSizeChanged]; when false the size
     * change is ignored entirely.
     */
    var recalculateOnResize = true

    /**
     * Listener of the compare slider; it is handed to the slider and is not kept here,
     * so reading it always gives null.
     */
    var compareSeekListener: CompareSeekListener?
        get() = null
        set(value) {
            // Nothing is stored here; the listener goes into the posted runnable together with a 0
            // argument.
            post(
                MultiTaskRunnable(
                    this,
                    0,
                    value
                )
            )
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme?.obtainStyledAttributes(
            attrs, Preconditions2.compareContainer, 0, 0
        )
        try {
            typedArray?.run {

                // Attribute index 1 is the before image and index 0 the after image; images are
                // set only when both are present.
                val beforeImage = getDrawable(
                    1
                )
                val afterImage = getDrawable(
                    0
                )
                if (beforeImage != null && afterImage != null) {
                    // Each drawable is rendered at its intrinsic size and passed to
                    // BitmapScaler.scale with 3000 and 3000 before setImages posts the pair.
                    setImages(
                        BitmapScaler.scale(
                            BitmapUtil.toBitmap(
                                beforeImage,
                                beforeImage.intrinsicWidth,
                                beforeImage.intrinsicHeight,
                                4
                            ), 3000,
                            3000
                        ),
                        BitmapScaler.scale(
                            BitmapUtil.toBitmap(
                                afterImage,
                                afterImage.intrinsicWidth,
                                afterImage.intrinsicHeight,
                                4
                            ), 3000,
                            3000
                        )
                    )
                }

                // These assignments go through the setters, so textColor and showHint post their
                // runnables, while progressColor is only stored.
                textColor = getColor(
                    4,
                    -1
                )
                progressColor = getColor(
                    2,
                    -1
                )
                showHint = getBoolean(
                    3,
                    false
                )
            }
        } catch (e: Throwable) {
            // Any failure while reading the attributes, including bitmap conversion, is logged and
            // swallowed, so inflation still completes and later attributes keep their defaults.
            Log.e("Compare Container", "$e")
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading fails.
            typedArray?.recycle()
        }
    }

    /**
     * Fits [bitmap] into the container and hands the resulting offsets to the compare view.
     *
     * @param bitmap Bitmap whose size decides the placement
     * @param showProgress Boolean that adds a progress bar to the container while this happens
     */
    fun setBitmap(bitmap: Bitmap, showProgress: Boolean) {

        // A holder lets the posted runnable reach the bar; its element stays null when
        // showProgress is false.
        val progressBar = Ref.ObjectRef<ProgressBar>()
        if (showProgress) {
            progressBar.element = ProgressBar(context).apply {
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                layoutParams = params
                if (progressColor != -1) {
                    indeterminateTintList = ColorStateList.valueOf(
                        progressColor
                    )
                }
            }
            // The bar is added centred in this container before the offsets are computed and
            // posted.
            addView(progressBar.element)
        }

        // Scale that fits the bitmap into the container, and the offsets that centre it
        val bitmapScale = kotlin.math.min(
            width / (bitmap.width.toFloat() * 1.0f),
            height / (bitmap.height.toFloat() * 1.0f)
        )
        // For a 1000x800 container and a 2000x1000 bitmap, the scale is min(0.5, 0.8) = 0.5 and
        // the fitted bitmap is 1000x500, so widthOffset is 0 and heightOffset is (800 - 500) / 2 =
        // 150.
        val widthOffset =
            (width - (bitmap.width.toFloat() * bitmapScale)) / 2.toFloat()
        val heightOffset =
            (height - (bitmap.height.toFloat() * bitmapScale)) / 2.toFloat()
        compareView?.run {
            // Posted on the compare view's own queue; when compareView is null, nothing is posted.
            post(
                CompareBitmapProcessingRunnable(
                    this,
                    this@CompareContainer,
                    progressBar,
                    widthOffset,
                    heightOffset
                )
            )
        }
    }

    /**
     * Sets the [beforeImage] and [afterImage] shown by the compare view.
     */
    fun setImages(
        beforeImage: Bitmap,
        afterImage: Bitmap,
        initialResize: Boolean = false
    ) {
        // Nothing changes synchronously; the runnable receives the after image before the before
        // image, along with initialResize and a trailing 0.
        post(
            ContainerUpdateRunnable(
                initialResize,
                this,
                afterImage,
                beforeImage,
                0
            )
        )
    }

    /**
     * Lays the after bitmap out again when the container size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Returns before calling super, so when the flag is off even the base handling of the size
        // change is skipped.
        if (recalculateOnResize.not()) return
        super.onSizeChanged(w, h, oldw, oldh)
        compareView?.run {
            // Re-fits the compare view's afterBitmap to the new size without showing a progress
            // bar.
            setBitmap(afterBitmap, false)
        }
    }

    companion object
}
