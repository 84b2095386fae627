/*
 * Holds a start colour and an end colour as strings, and parcels them as two strings with the
 * start colour first.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * There are no default values, so every construction must pass both colours.
 */
data class Gradient(
    val startColor: String,
    val endColor: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gradient> {
            override fun createFromParcel(parcel: Parcel): Gradient {
                return Gradient(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Gradient?> = arrayOfNulls(size)
        }

        /**
         * Returns a new instance with the same two strings, which for this data class equals
         * copy().
         */
        fun Gradient.copyGradient() = Gradient(
            startColor = startColor,
            endColor = endColor,
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startColor)
        parcel.writeString(endColor)
    }

    override fun describeContents(): Int = 0
}
