/*
 * Defines the closed set of actions a carousel entry can carry and makes each one Parcelable so it
 * can travel inside UICarouselMetadata, which writes it with writeParcelable and reads it back by
 * class name. Destination carries a string payload, while IapScreen and Tutorial are singletons
 * whose parcel form is one placeholder int.
 */
package ai.prinolix.photoeditor.home.helpers.carousel

import android.os.Parcel
import android.os.Parcelable

sealed class CarouselMetaAction : Parcelable {

    data class Destination(val dest: String) : CarouselMetaAction(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dest)
        }

        companion object CREATOR : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel): Destination {
                // A null string in the parcel fails here with NullPointerException, since dest is
                // non-null.
                return Destination(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Destination?> {
                return arrayOfNulls(size)
            }
        }

    }

    object IapScreen : CarouselMetaAction(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel reads and discards, keeping writer
            // and reader in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<IapScreen> {
            override fun createFromParcel(parcel: Parcel): IapScreen {
                parcel.readInt()
                return IapScreen
            }

            override fun newArray(size: Int): Array<IapScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Tutorial : CarouselMetaAction(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Tutorial> {
            override fun createFromParcel(parcel: Parcel): Tutorial {
                // The placeholder is read the same way as in IapScreen, and the existing singleton
                // is returned rather than a new instance.
                parcel.readInt()
                return Tutorial
            }

            override fun newArray(size: Int): Array<Tutorial?> {
                return arrayOfNulls(size)
            }
        }
    }
}
