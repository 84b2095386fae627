package app.imaging

import android.graphics.Bitmap
import android.graphics.Color

/** A mask pixel counts as set (sky, cloth...) when its red channel is over half. */
private fun Bitmap.isSet(x: Int, y: Int) = Color.red(getPixel(x, y)) > 127

/**
 * Keeps, in each column of a mutable mask, only the set pixels that reach down unbroken from the
 * top set pixel: what lies under a gap (a lake mirroring the sky) is cleared.
 */
fun cropBitmapVertically(bitmap: Bitmap) {
    for (x in 0 until bitmap.width) {
        var seen = false
        var ended = false
        for (y in 0 until bitmap.height) {
            val set = bitmap.isSet(x, y)
            if (set && !ended) seen = true
            else if (!set && seen) ended = true
            if (ended && set) bitmap.setPixel(x, y, Color.BLACK)
        }
    }
}
