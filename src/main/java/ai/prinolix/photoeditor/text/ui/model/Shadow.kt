/*
 * Holds whether a shadow is applied, plus its x and y values and blur intensity. All four are
 * parcelled as ints, with the flag stored as 1 or 0.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Shadow(
    val isApplied: Boolean = false,
    val x: Int = 60,
    val y: Int = 60,
    val blurIntensity: Int = 1
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(blurIntensity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR, which
     * Android's Parcelable lookup needs. It also lets callers write Shadow.createFromParcel
     * directly.
     */
    companion object CREATOR : Parcelable.Creator<Shadow> {
        override fun createFromParcel(parcel: Parcel): Shadow {
            return Shadow(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Shadow?> {
            return arrayOfNulls(size)
        }
    }
}
