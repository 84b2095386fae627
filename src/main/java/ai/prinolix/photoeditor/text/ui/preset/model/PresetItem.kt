/*
 * Parcels one preset item: its id, text, style, asset name and premium flag. The style is written
 * and read inline by PresetStyle's own writer and creator. The read order in createFromParcel must
 * match the write order in writeToParcel exactly.
 */
package ai.prinolix.photoeditor.text.ui.preset.model

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import android.os.Parcel
import android.os.Parcelable

/**
 * A data model class to structure a preset item.
 */
data class PresetItem(
    val id: Int,
    val text: String,
    val style: PresetStyle,
    val asset: String,
    val isPremium: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PresetItem> {
        override fun createFromParcel(parcel: Parcel): PresetItem {
            val id = parcel.readInt()
            val text = parcel.readString()!!
            // The style sits between text and asset because writeToParcel puts it there.
            // PresetStyle must read exactly the bytes its writer produced, or asset and isPremium
            // are read from the wrong place.
            val style = PresetStyle.CREATOR.createFromParcel(parcel)
            val asset = parcel.readString()!!
            // The boolean travels as an int, so any non-zero value reads back as true.
            val isPremium = parcel.readInt() != 0
            return PresetItem(
                id = id,
                text = text,
                style = style,
                asset = asset,
                isPremium = isPremium
            )
        }

        override fun newArray(size: Int): Array<PresetItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(text)
            style.writeToParcel(dest, flags)
            writeString(asset)
            // The flag is written as 1 or 0 to match the `!= 0` test on read.
            writeInt(if (isPremium) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}
