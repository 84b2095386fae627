/*
 * Parcels a sticker feature entry together with its nested effect list. Strings go first, then the
 * two flags as ints, then a count followed by each effect in StickerFeatureEffect's own layout.
 * createFromParcel consumes that same sequence, so the field order and the effect layout must stay
 * matched on both sides.
 */
package ai.prinolix.photoeditor.sticker.ui.models

import android.os.Parcel
import android.os.Parcelable

data class StickerFeatureItem(
    val label: String,
    val tag: String,
    val thumb: String,
    val color: String,
    val isPremium: Boolean,
    val isSelected: Boolean,
    val stickerFeatureEffectList: List<StickerFeatureEffect>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeString(tag)
            writeString(thumb)
            writeString(color)
            // Flags travel as 1 or 0, and reading treats any non-zero int as true.
            writeInt(if (isPremium) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            // Size followed by each effect, without per-item presence markers
            writeInt(stickerFeatureEffectList.size)
            for (effect in stickerFeatureEffectList) {
                effect.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerFeatureItem> {
        override fun createFromParcel(parcel: Parcel): StickerFeatureItem {
            val label = parcel.readString()!!
            val tag = parcel.readString()!!
            val thumb = parcel.readString()!!
            val color = parcel.readString()!!
            val isPremium = parcel.readInt() != 0
            val isSelected = parcel.readInt() != 0
            // This count sets how many effects are parsed. For a list of 3, the parcel holds 3 and
            // then three groups of four strings, and this loop reads exactly those.
            val size = parcel.readInt()
            val effects = ArrayList<StickerFeatureEffect>(size)
            repeat(size) {
                effects.add(StickerFeatureEffect.CREATOR.createFromParcel(parcel))
            }
            return StickerFeatureItem(label, tag, thumb, color, isPremium, isSelected, effects)
        }

        override fun newArray(size: Int): Array<StickerFeatureItem?> {
            return arrayOfNulls(size)
        }
    }
}
