/*
 * Holds whether a stroke is applied, its size and its colour string. These are parcelled as an int
 * flag, an int size and then the colour string.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Stroke(
    val isApplied: Boolean = false,
    val size: Int = 0,
    val color: String = "#ffffff",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeInt(size)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself is the static CREATOR field, so PresetStyle calls
     * Stroke.createFromParcel without going through .CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Stroke> {
        override fun createFromParcel(parcel: Parcel): Stroke {
            return Stroke(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Stroke?> {
            return arrayOfNulls(size)
        }
    }
}
