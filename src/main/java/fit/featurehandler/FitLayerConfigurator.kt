/*
 * Composes the fit tool's output on the CPU: a canvas of the chosen aspect ratio gets a fill
 * (solid colour, background bitmap or a blurred copy of the photo), and the photo is drawn centred
 * on top at 10 to 100 percent of the largest size that fits. Each setter stores its value, marks
 * the edit as changed and calls render, which composes a new bitmap, keeps it as the result and
 * hands it to the screen. The colour, background and blur setters each clear the other two fills.
 */
package fit.featurehandler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.command.ValueSink
import app.download2.LocalAsset
import app.selection.ItemSelectListener
import editor.image.ImageEditActions
import editor.slide.SlideListener
import fetch.ItemFetcher
import layers.LayerProcessor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The fit tool's processor: draws the photo inside a canvas of the chosen aspect ratio over a
 * blurred copy of the photo, a solid colour or a background bitmap (pattern or gradient), at the
 * chosen scale. Each change is composed on the CPU and handed to the screen as its base texture.
 */
class FitLayerConfigurator(
    private val source: Bitmap,
    private val actions: ImageEditActions,
    private val slideListener: SlideListener,
) : LayerProcessor, ItemSelectListener, BlurExecutor, AspectRatioExecutor, BitmapExecutor,
    ColorExecutor, ScaleProcessor {

    private var ratio = source.width.toDouble() / source.height
    /**
     * Blur is the fill at start, and render must run once before isReady and currentBitmap give a
     * result.
     */
    private var blur: BlurConfig? = BlurConfig()
    private var color: Int? = null
    private var background: Bitmap? = null
    private var scale = MAX_SCALE
    private var changed = false
    private var fetcher: ItemFetcher? = null
    private var result: Bitmap? = null

    override suspend fun applyAsset(asset: ValueSink) = asset.execute(this)

    override fun onItemSelected(item: ItemFetcher?) {
        fetcher = item
    }

    override fun itemFetcher(): ItemFetcher? = fetcher

    override fun hasUnsavedChanges() = changed

    override fun isReady() = result != null

    override fun currentBitmap(): Bitmap? = result

    override suspend fun applyBlur(config: BlurConfig) {
        // Blur applied before any render does not count as a change, so the initial blur leaves
        // hasUnsavedChanges false.
        changed = changed || result != null
        blur = config; color = null; background = null
        render()
    }

    override suspend fun changeAspectRatio(xRatio: Double, yRatio: Double) {
        changed = true
        ratio = xRatio / yRatio
        render()
    }

    override suspend fun changeBackground(asset: LocalAsset) {
        // A background that fails to load leaves every setting and the change flag as they were.
        val bitmap = asset.loadBitmap() ?: return
        changed = true
        background = bitmap; blur = null; color = null
        render()
    }

    override suspend fun changeColor(color: Int) {
        changed = true
        this.color = color; blur = null; background = null
        render()
    }

    override suspend fun prepare() = slideListener.onSlide(scale)

    override suspend fun updateValue(value: Int) {
        changed = true
        // Out-of-range values are clamped, so 150 becomes 100 and 0 becomes 10.
        scale = value.coerceIn(MIN_SCALE, MAX_SCALE)
        render()
    }

    override suspend fun render() {
        val bitmap = compose()
        result = bitmap
        actions.applyBitmap(bitmap)
        actions.updateState(true)
    }

    private fun compose(): Bitmap {
        // The canvas holds the whole photo: its long side keeps the photo's size.
        val width: Int
        val height: Int
        // Example: a 1000x500 photo with ratio 3 gives a 1500x500 canvas, and with ratio 1 a
        // 1000x1000 canvas; the photo never exceeds the canvas.
        if (ratio >= source.width.toDouble() / source.height) {
            height = source.height
            width = max(1, (height * ratio).roundToInt())
        } else {
            width = source.width
            height = max(1, (width / ratio).roundToInt())
        }
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        val full = Rect(0, 0, width, height)
        color?.let { canvas.drawColor(it) }
        background?.let { canvas.drawBitmap(it, cover(it, width, height), full, paint) }
        // With strength 16 that photo shrinks to 62x31 and is stretched back over the canvas,
        // which blurs it.
        blur?.let {
            val small = Bitmap.createScaledBitmap(
                source, max(1, source.width / it.strength), max(1, source.height / it.strength), true
            )
            canvas.drawBitmap(small, cover(small, width, height), full, paint)
        }
        // For 1000x500 on a 1500x500 canvas the fit factor is 1, so at scale 50 the photo is drawn
        // 500x250 in the centre.
        val fit = minOf(width.toFloat() / source.width, height.toFloat() / source.height) * scale / MAX_SCALE
        val w = source.width * fit
        val h = source.height * fit
        canvas.drawBitmap(source, null, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint)
        return out
    }

    /** The centred part of [bitmap] that fills a [width] x [height] canvas. */
    private fun cover(bitmap: Bitmap, width: Int, height: Int): Rect {
        // The smaller ratio keeps the crop inside the bitmap: a 200x100 bitmap on a 1000x1000
        // canvas gives s 0.1 and Rect(50, 0, 150, 100).
        val s = minOf(bitmap.width.toFloat() / width, bitmap.height.toFloat() / height)
        val w = (width * s).roundToInt()
        val h = (height * s).roundToInt()
        val left = (bitmap.width - w) / 2
        val top = (bitmap.height - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    companion object {
        const val MIN_SCALE = 10
        const val MAX_SCALE = 100
    }
}
