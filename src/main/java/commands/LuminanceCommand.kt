/*
 * Estimates how bright the source image is inside the mask in bufferA and reports an inverted
 * score. Both images are decoded at scale 200, and the mask's brightness is turned into alpha. The
 * image is then clipped to that alpha with SRC_IN, and the visible pixels are averaged into one
 * perceived-brightness value.
 */
package commands

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import editor.render.ClothesState
import dravevel.base.GlCommand
import kotlin.math.sqrt

class LuminanceCommand(
    val state: ClothesState,
    val callback: (Int) -> Unit
) : GlCommand(state) {

    override suspend fun run() {
        val backgroundSource = state.sourceImage ?: return
        val maskSource = state.bufferA ?: return

        val background = backgroundSource.decodeScaled(200, true)
        val mask = maskSource.decodeScaled(200, true)

        // Adjust to alpha mask
        for (y in 0 until mask.height) {
            for (x in 0 until mask.width) {
                val color = mask.getPixel(x, y)
                val red: Int = Color.red(color)
                val green: Int = Color.green(color)
                val blue: Int = Color.blue(color)
                // Each non-black pixel gets an alpha equal to its mean channel, so (90, 60, 30)
                // gets alpha 60; pure black becomes fully transparent.
                if (red > 0 || green > 0 || blue > 0) {
                    val value = (red + green + blue) / 3
                    mask.setPixel(x, y, Color.argb(value, red, green, blue))
                } else {
                    mask.setPixel(x, y, Color.TRANSPARENT)
                }
            }
        }

        val alpha = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(alpha)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            // The mask is drawn with no paint before SRC_IN is set, so the background drawn next
            // is kept only where the mask has alpha.
            canvas.drawBitmap(mask, null, Rect(0, 0, alpha.width, alpha.height), null)
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(background, null, Rect(0, 0, alpha.width, alpha.height), paint)
        var pixels = 0
        var sumR = 0.0f
        var sumG = 0.0f
        var sumB = 0.0f
        for (y in 0 until alpha.height) {
            for (x in 0 until alpha.width) {
                val c = alpha.getPixel(x, y)
                // Only pixels that the mask left visible count towards the average.
                if (Color.alpha(c) != 0) {
                    sumR += Color.red(c)
                    sumG += Color.green(c)
                    sumB += Color.blue(c)
                    pixels++
                }

            }
        }
        // With no visible pixels the float division gives NaN, which toInt turns into 0, so the
        // reported value is 80.
        val avgR = (sumR / pixels).toInt()
        val avgG = (sumG / pixels).toInt()
        val avgB = (sumB / pixels).toInt()
        // Perceived brightness of the average masked colour
        val luminance: Float = 0.241f * (avgR * avgR).toFloat()
        val luminance2 = luminance + 0.691f * (avgG * avgG).toFloat()
        val luminance3 = luminance2 + 0.068f * (avgB * avgB).toFloat()
        val avgLuminance: Float = sqrt(luminance3) / 255
        // The weights sum to 1, so avgLuminance stays between 0 and 1 and result between 20 and
        // 80; a mid grey of 128 gives about 50.1, reported as 49.
        val result = 20 + 60 * avgLuminance

        callback.invoke((100 - result).toInt())
    }
}
