// Stand-in for the StickerView library's DrawableSticker (com.xiaopo.flying.sticker); the library is not served.
// A sticker that draws a drawable at its intrinsic size through the sticker's matrix.
package com.xiaopo.flying.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

open class DrawableSticker(val drawable: Drawable) : Sticker() {

    override val width: Int get() = drawable.intrinsicWidth

    override val height: Int get() = drawable.intrinsicHeight

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
