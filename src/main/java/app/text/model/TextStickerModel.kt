/*
 * Holds the content, styling and placement of one text sticker, with defaults for a new sticker.
 * It also exposes a few fields under second names through properties that store nothing of their
 * own.
 */
package app.text.model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * id and textColor are read-only, so a different value needs copy. Both default background
 * gradient colours have alpha 00, so they are fully transparent.
 */
data class TextStickerModel constructor(
    val id: String,
    var text: String = "Type your text here.",
    var typeFace: Typeface = Typeface.DEFAULT,
    var fontPath: String = "",
    var alignment: Int = 4,
    val textColor: Int = Color.WHITE,
    var showShadow: Boolean = false,
    var showGradientShadow: Boolean = false,
    var shadowRadius: Float = 0f,
    var shadowX: Float = 0f,
    var shadowY: Float = 0f,
    var shadowColor: Int = Color.RED,
    var showStroke: Boolean = false,
    var strokeSize: Float = 0f,
    var strokeColor: Int = Color.WHITE,
    var letterSpacing: Float = 0f,
    var lineSpacing: Float = 1f,
    var showBackground: Boolean = true,
    var background: Drawable? = null,
    var Orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    var bgGradientColor1: Int? = Color.parseColor("#00ffffff"),
    var bgGradientColor2: Int? = Color.parseColor("#00ffffff"),
    var shaderBitmap: Bitmap?=null,
    var showGradientShader: Boolean = true,
    var shaderColor1: Int = -1,
    var shaderColor2: Int = -1,

    var resumeMatrix: Matrix? = null,
    var totalWidth: Int = -1,
    var totalHeight: Int = -1
) : Cloneable {


    /**
     * Object.clone copies field by field, so the Typeface, Drawable, Bitmap and Matrix objects
     * stay shared, and changing one in place alters both stickers.
     */
    public override fun clone(): TextStickerModel = super.clone() as TextStickerModel

    /** The names the style updaters use for [typeFace], the background colours and [alignment]. */
    var typeface: Typeface
        get() = typeFace
        set(value) { typeFace = value }

    /**
     * These aliases are declared in the class body, so equals, hashCode, copy and toString ignore
     * them, although the fields they wrap are still covered.
     */
    var gradientColor1: Int?
        get() = bgGradientColor1
        set(value) { bgGradientColor1 = value }

    var gradientColor2: Int?
        get() = bgGradientColor2
        set(value) { bgGradientColor2 = value }

    var gravity: Int
        get() = alignment
        set(value) { alignment = value }

    companion object
}
