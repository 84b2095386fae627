/*
 * Snapshot of one text sticker: its text, font, shadow, stroke, spacing, background, shader
 * colours, transform matrix values and size. It is parcelled field by field so it can be carried
 * inside SavedState. createFromParcel reads in exactly the order writeToParcel writes. Adding,
 * removing or reordering a field on one side without mirroring it on the other makes every later
 * field misread.
 */
package ai.prinolix.photoeditor.text.ui.sticker

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

data class StickerState(
    val id: String,
    val text: String,
    val fontPath: String,
    val alignment: Int,
    val textColor: Int,
    val showShadow: Boolean,
    val showGradientShadow: Boolean,
    val shadowRadius: Float,
    val shadowX: Float,
    val shadowY: Float,
    val shadowColor: Int,
    val showStroke: Boolean,
    val strokeSize: Float,
    val strokeColor: Int,
    val letterSpacing: Float,
    val lineSpacing: Float,
    val showBackground: Boolean,
    val Orientation: GradientDrawable.Orientation,
    val bgGradientColor1: Int?,
    val bgGradientColor2: Int?,
    val showGradientShader: Boolean,
    val shaderColor1: Int,
    val shaderColor2: Int,
    val matrixValues: FloatArray,
    val width: Int,
    val height: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StickerState> {
        /**
         * The named arguments are evaluated in the order they appear here, so the reads run top to
         * bottom in stream order.
         */
        override fun createFromParcel(source: Parcel): StickerState = with(source) {
            StickerState(
                id = readString()!!,
                text = readString()!!,
                fontPath = readString()!!,
                alignment = readInt(),
                textColor = readInt(),
                showShadow = readInt() != 0,
                showGradientShadow = readInt() != 0,
                shadowRadius = readFloat(),
                shadowX = readFloat(),
                shadowY = readFloat(),
                shadowColor = readInt(),
                showStroke = readInt() != 0,
                strokeSize = readFloat(),
                strokeColor = readInt(),
                letterSpacing = readFloat(),
                lineSpacing = readFloat(),
                showBackground = readInt() != 0,
                Orientation = GradientDrawable.Orientation.valueOf(readString()!!),
                bgGradientColor1 = if (readInt() != 0) readInt() else null,
                bgGradientColor2 = if (readInt() != 0) readInt() else null,
                showGradientShader = readInt() != 0,
                shaderColor1 = readInt(),
                shaderColor2 = readInt(),
                matrixValues = createFloatArray()!!,
                width = readInt(),
                height = readInt()
            )
        }

        override fun newArray(size: Int): Array<StickerState?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(text)
        writeString(fontPath)
        writeInt(alignment)
        writeInt(textColor)
        writeInt(if (showShadow) 1 else 0)
        writeInt(if (showGradientShadow) 1 else 0)
        writeFloat(shadowRadius)
        writeFloat(shadowX)
        writeFloat(shadowY)
        writeInt(shadowColor)
        writeInt(if (showStroke) 1 else 0)
        writeFloat(strokeSize)
        writeInt(strokeColor)
        writeFloat(letterSpacing)
        writeFloat(lineSpacing)
        writeInt(if (showBackground) 1 else 0)
        // Writing the name rather than the ordinal ties the stored value to the constant's name,
        // not its position.
        writeString(Orientation.name)
        // A null colour writes only 0. A colour such as -16777216 writes 1 and then -16777216, so
        // the reader takes two ints for it.
        if (bgGradientColor1 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bgGradientColor1)
        }
        if (bgGradientColor2 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bgGradientColor2)
        }
        writeInt(if (showGradientShader) 1 else 0)
        writeInt(shaderColor1)
        writeInt(shaderColor2)
        // writeFloatArray writes the length first, which lets createFloatArray size the array on
        // read.
        writeFloatArray(matrixValues)
        writeInt(width)
        writeInt(height)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0
}
