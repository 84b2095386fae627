/*
 * Pairs an id and editable text with a TextStyle. They are parcelled as two strings, followed by
 * the style's own fields written inline.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * text is a var and can change in place, while id and textStyle are fixed, so a new style comes
 * through withStyle.
 */
data class TextModel(
    val id: String,
    var text: String,
    val textStyle: TextStyle,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextModel> {
            override fun createFromParcel(parcel: Parcel): TextModel {
                // parcelableCreator looks up TextStyle's CREATOR at runtime. That creator must
                // read exactly what textStyle.writeToParcel wrote after the two strings.
                return TextModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcelableCreator<TextStyle>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<TextModel?> = arrayOfNulls(size)
        }

        /**
         * Returns a copy with only textStyle swapped, keeping the same id and the current text.
         */
        fun TextModel.withStyle(style: TextStyle): TextModel = this.copy(
            textStyle = style
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        textStyle.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
