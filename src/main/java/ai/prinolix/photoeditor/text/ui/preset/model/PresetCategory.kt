/*
 * Carries a preset category's id, name and items through a Parcel, reading fields back in the same
 * order they were written. Each item is handed to PresetItem's own parcel methods, so the item
 * format sits inside the category format in the same stream.
 */
package ai.prinolix.photoeditor.text.ui.preset.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A data model class for a preset category.
 */
data class PresetCategory(
    val presetCategoryId: Int,
    val presetName: String,
    val presetItems: List<PresetItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PresetCategory> {
        override fun createFromParcel(parcel: Parcel): PresetCategory {
            val presetCategoryId = parcel.readInt()
            // The `!!` throws if the parcel holds a null string at this position, which
            // writeToParcel never writes because presetName is non-null.
            val presetName = parcel.readString()!!
            val size = parcel.readInt()
            // The count read just before decides how many item records are pulled in sequence. For
            // example, a count of 3 makes this call createFromParcel three times, one after
            // another.
            val presetItems = List(size) {
                PresetItem.createFromParcel(parcel)
            }
            return PresetCategory(
                presetCategoryId = presetCategoryId,
                presetName = presetName,
                presetItems = presetItems
            )
        }

        override fun newArray(size: Int): Array<PresetCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(presetCategoryId)
            writeString(presetName)
            // The size goes ahead of the items so the reader knows when the list ends.
            writeInt(presetItems.size)
            presetItems.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0
}
