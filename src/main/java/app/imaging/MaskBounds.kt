package app.imaging

import android.graphics.Bitmap
import android.graphics.Color

/** A mask pixel counts as set (sky, cloth...) when its red channel is over half. */
private fun Bitmap.isSet(x: Int, y: Int) = Color.red(getPixel(x, y)) > 127

/**
 * Bounds of the set pixels of a mask as [left, top, width, height]; the whole bitmap when no pixel
 * is set.
 */
fun Bitmap.getCropBounds(): IntArray {
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    for (y in 0 until height) for (x in 0 until width) {
        if (isSet(x, y)) {
            if (x < left) left = x
            if (x > right) right = x
            if (y < top) top = y
            if (y > bottom) bottom = y
        }
    }
    if (right < 0) return intArrayOf(0, 0, width, height)
    return intArrayOf(left, top, right - left + 1, bottom - top + 1)
}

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
