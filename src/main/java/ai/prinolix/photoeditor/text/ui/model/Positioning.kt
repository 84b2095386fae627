/*
 * Groups text alignment with line spacing and character spacing. They are parcelled as one string
 * followed by two ints and read back in that same order.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Positioning(
    val alignment: String = "center",
    val lineSpacing: Int = 50,
    val characterSpacing: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alignment)
        parcel.writeInt(lineSpacing)
        parcel.writeInt(characterSpacing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Positioning> {
            override fun createFromParcel(parcel: Parcel): Positioning {
                return Positioning(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Positioning?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each parameter defaults to the receiver's current value, so only the named arguments
         * change. For example, calling copyPositioning(lineSpacing = 80) on Positioning() gives
         * alignment "center", lineSpacing 80 and characterSpacing 0.
         */
        fun Positioning.copyPositioning(
            alignment: String = this.alignment,
            lineSpacing: Int = this.lineSpacing,
            characterSpacing: Int = this.characterSpacing,
        ): Positioning = Positioning(
            alignment = alignment,
            lineSpacing = lineSpacing,
            characterSpacing = characterSpacing
        )
    }
}
