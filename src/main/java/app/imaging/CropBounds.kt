package app.imaging

import android.graphics.Bitmap

/**
 * Bounds of the bitmap's drawn content (pixels that are neither transparent nor black) as
 * [left, top, width, height]. Throws IllegalStateException when nothing is drawn.
 */
fun Bitmap.getCropBounds(): IntArray {
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    val row = IntArray(width)
    for (y in 0 until height) {
        getPixels(row, 0, width, 0, y, width, 1)
        for (x in 0 until width) {
            val c = row[x]
            if (c ushr 24 != 0 && c and 0xFFFFFF != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                bottom = y
            }
        }
    }
    check(right >= 0) { "empty bitmap" }
    return intArrayOf(left, top, right - left + 1, bottom - top + 1)
}
