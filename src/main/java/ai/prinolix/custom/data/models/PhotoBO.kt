/*
 * Photo model passed through a Parcel, written and read field by field in a fixed order.
 */
package ai.prinolix.custom.data.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoBO(
    val id: String,
    val thumb: String,
    val image: String,
    val isPremium: Boolean
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PhotoBO> {
        override fun createFromParcel(parcel: Parcel): PhotoBO {
            return PhotoBO(parcel)
        }

        override fun newArray(size: Int): Array<PhotoBO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel. isPremium comes back true for any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        thumb = parcel.readString()!!,
        image = parcel.readString()!!,
        isPremium = parcel.readInt() != 0
        ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(thumb)
            writeString(image)
            // Stores the flag as 1 or 0, which the parcel constructor reads back as nonzero for
            // true.
            writeInt(if (isPremium) 1 else 0)
        }
    }

}
