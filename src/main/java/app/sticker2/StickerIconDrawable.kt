/*
 * A DrawableSticker over a bitmap drawable that also carries a string id.
 */
package app.sticker2

import android.graphics.drawable.BitmapDrawable
import com.xiaopo.flying.sticker.DrawableSticker

class StickerIconDrawable constructor(val id: String, drawable: BitmapDrawable) : DrawableSticker(drawable)
