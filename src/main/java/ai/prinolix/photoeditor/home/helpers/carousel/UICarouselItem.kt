/*
 * Represents one carousel card in UI form and flattens it into a Parcel so it can be passed
 * between Android components. writeToParcel and createFromParcel must handle the fields in exactly
 * the same order. Enums travel as their names, and the optional metadata is preceded by a presence
 * flag.
 */
package ai.prinolix.photoeditor.home.helpers.carousel

import android.os.Parcel
import android.os.Parcelable

data class UICarouselItem(
    val id: Int,
    val name: String,
    val tagLine: String,
    val icon: String,
    val asset: String,
    val assetType: AssetType,
    val cta: String?,
    val cardType: CarouselItemEnum,
    val meta: UICarouselMetadata?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(tagLine)
        parcel.writeString(icon)
        parcel.writeString(asset)
        // Enums are stored by name and restored with valueOf, which throws
        // IllegalArgumentException for a name the enum does not have.
        parcel.writeString(assetType.name)
        parcel.writeString(cta)
        parcel.writeString(cardType.name)
        // 0 means no metadata. 1 is followed by the metadata's own fields, written directly
        // without a class name, so the reader calls UICarouselMetadata.CREATOR itself.
        if (meta == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            meta.writeToParcel(parcel,flag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UICarouselItem> {
        override fun createFromParcel(parcel: Parcel): UICarouselItem {
            return UICarouselItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AssetType.valueOf(parcel.readString()!!),
                parcel.readString(),
                CarouselItemEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null
                else UICarouselMetadata.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UICarouselItem?> {
            return arrayOfNulls(size)
        }
    }
}
