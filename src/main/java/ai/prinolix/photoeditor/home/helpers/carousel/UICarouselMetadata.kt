/*
 * Carries a carousel card's action details and parcels them for UICarouselItem, which embeds these
 * fields inline. The action goes through writeParcelable, and each nullable enum is written as a
 * 0/1 flag followed by its name when present.
 */
package ai.prinolix.photoeditor.home.helpers.carousel

import android.os.Parcel
import android.os.Parcelable

data class UICarouselMetadata(
    val action: CarouselMetaAction?,
    val type: ACTION_TYPE?,
    val contentType: METADATA_TYPE?,
    val source: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
        // For example, type = null with a non-null contentType produces 0, then 1 and the
        // contentType name, then source.
        if(type == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if(contentType == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(contentType.name)
        }
        parcel.writeString(source)
    }


    companion object CREATOR : Parcelable.Creator<UICarouselMetadata> {
        override fun createFromParcel(parcel: Parcel): UICarouselMetadata {
            // The class loader lets readParcelable resolve the CarouselMetaAction subclass named
            // in the parcel, along with its CREATOR.
            return UICarouselMetadata(
                parcel.readParcelable<CarouselMetaAction?>(
                    UICarouselMetadata::class.java.classLoader
                ),
                if (parcel.readInt() == 0) null else ACTION_TYPE.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) METADATA_TYPE.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UICarouselMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
