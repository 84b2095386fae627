// Stand-in for the StickerView library's Sticker (com.xiaopo.flying.sticker); the library is not served.
// A picture placed on a StickerView: its size, how it draws itself, and the matrix that places it.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.Matrix

abstract class Sticker {

    /** Maps the sticker's own space (0..width, 0..height) onto the view. */
    val matrix = Matrix()

    /** Toggled by each flip; the flip itself is in [matrix]. */
    var isFlippedHorizontally = false

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /** The corners on the view: top-left, top-right, bottom-left, bottom-right, as x,y pairs. */
    fun mappedCorners(): FloatArray {
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    /** The centre on the view, as x,y. */
    fun mappedCenter(): FloatArray {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return point
    }

    /** Whether the view point x,y falls on the sticker. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
