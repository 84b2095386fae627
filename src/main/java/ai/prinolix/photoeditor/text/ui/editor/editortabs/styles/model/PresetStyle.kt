/*
 * Bundles one ready-made text style: its font, text and background gradients, stroke, shadow and
 * positioning, plus premium and selection flags. writeToParcel writes these to an Android Parcel
 * in a fixed order, and each nested part writes itself through its own writeToParcel. CREATOR
 * reads them back in the same order using the matching creators. No type tags or lengths are
 * written, so the writer and the reader must always change together.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model

import ai.prinolix.photoeditor.text.ui.model.Font
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.Positioning
import ai.prinolix.photoeditor.text.ui.model.Shadow
import ai.prinolix.photoeditor.text.ui.model.Stroke

import android.os.Parcel
import android.os.Parcelable

data class PresetStyle(
    val id: Int = 0,
    val isPremium: Boolean = false,
    val asset: String = "",
    val font: Font = Font(),
    val textColor: Gradient = Gradient(startColor = "#ffffff", endColor = "#ffffff"),
    val bgColor: Gradient = Gradient(startColor = "#00ffffff", endColor = "#00ffffff"),
    val stroke: Stroke = Stroke(),
    val shadow: Shadow = Shadow(),
    val positioning: Positioning = Positioning(),
    val isSelected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(asset)
        // Nested values are written inline with no class name, so the reader must call the Font,
        // Gradient, Gradient, Stroke, Shadow and Positioning creators in exactly this order.
        font.writeToParcel(parcel, flags)
        textColor.writeToParcel(parcel, flags)
        bgColor.writeToParcel(parcel, flags)
        stroke.writeToParcel(parcel, flags)
        shadow.writeToParcel(parcel, flags)
        positioning.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresetStyle> {
            override fun createFromParcel(parcel: Parcel): PresetStyle {
                // Arguments are positional and must follow the constructor order. readString()!!
                // throws NullPointerException if the parcel holds a null string in that slot.
                return PresetStyle(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    Font.CREATOR.createFromParcel(parcel),
                    Gradient.CREATOR.createFromParcel(parcel),
                    Gradient.CREATOR.createFromParcel(parcel),
                    Stroke.createFromParcel(parcel),
                    Shadow.createFromParcel(parcel),
                    Positioning.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PresetStyle?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rebuilds the style with every field copied and only isSelected replaced, which gives the
         * same result as copy(isSelected = isSelected). The receiver is left unchanged.
         */
        fun PresetStyle.withSelected(isSelected: Boolean): PresetStyle = PresetStyle(
            id = id,
            isPremium = isPremium,
            asset = asset,
            font = font,
            textColor = textColor,
            bgColor = bgColor,
            stroke = stroke,
            shadow = shadow,
            positioning = positioning,
            isSelected = isSelected
        )
    }
}
