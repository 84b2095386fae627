/*
 * Holds four strings for one sticker effect and moves them through an Android Parcel.
 * writeToParcel writes them in declaration order and CREATOR reads them back in that same order,
 * so both sides must change together.
 */
package ai.prinolix.photoeditor.sticker.ui.models

import android.os.Parcel
import android.os.Parcelable

data class StickerFeatureEffect(
    val name: String,
    val thumb: String,
    val asset: String,
    val localThumbDir: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(thumb)
            writeString(asset)
            writeString(localThumbDir)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerFeatureEffect> {
        override fun createFromParcel(parcel: Parcel): StickerFeatureEffect {
            // Each read is forced with !!, so a null string at any of the four positions throws a
            // NullPointerException here.
            return StickerFeatureEffect(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StickerFeatureEffect?> {
            return arrayOfNulls(size)
        }
    }
}
