/*
 * Describes a font choice by category and file name, together with a sample string. It is written
 * to an Android Parcel as four strings and one int.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Font(
    val categoryId: String = "ss",
    val category: String = "Sans Serif",
    val fontId: Int = 6,
    val font: String = "KeepCalm.ttf",
    val sampleText: String = "Keep Calm",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(category)
        // fontId sits between the strings, so createFromParcel reads string, string, int, string,
        // string to match this order.
        parcel.writeInt(fontId)
        parcel.writeString(font)
        parcel.writeString(sampleText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Font> {
            override fun createFromParcel(parcel: Parcel): Font {
                // Each readString()!! throws NullPointerException if the parcel holds a null
                // string in that slot.
                return Font(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Font?> {
                return arrayOfNulls(size)
            }
        }
    }
}
