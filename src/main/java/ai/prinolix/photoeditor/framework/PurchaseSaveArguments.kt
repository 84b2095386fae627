/*
 * Carries a save flag and an integer file-type code across Android Parcel boundaries, with
 * value-based equality and hashing. The code is written into the parcel as its name by
 * fileTypeName and read back by parseFileType, so only codes 1 to 3 survive the round trip, and
 * any other code throws while writing.
 */
package ai.prinolix.photoeditor.framework

import ai.prinolix.photoeditor.framework.api.services.displayFileType
import ai.prinolix.photoeditor.framework.api.services.fileTypeName
import ai.prinolix.photoeditor.framework.api.services.parseFileType
import android.os.Parcel
import android.os.Parcelable


class PurchaseSaveArguments(
    val shouldSaveImage: Boolean,
    val imageType: Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 or 0, and createFromParcel turns it back with != 0.
        out.writeInt(if (shouldSaveImage) 1 else 0)
        // The name is written second, and createFromParcel must read the int first and the string
        // second to match this order.
        out.writeString(imageType.fileTypeName())
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseSaveArguments) return false
        return shouldSaveImage == other.shouldSaveImage && imageType == other.imageType
    }

    override fun hashCode(): Int {
        var result = if (shouldSaveImage) 1 else 0
        // Int.hashCode is the value itself, so (true, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + imageType.hashCode()
        return result
    }

    override fun toString(): String {
        // displayFileType gives "null" for unknown codes, so toString does not throw where
        // writeToParcel would.
        return "PurchaseSaveArguments(shouldSaveImage=$shouldSaveImage, imageType=${imageType.displayFileType()})"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseSaveArguments> {
            override fun createFromParcel(parcel: Parcel): PurchaseSaveArguments {
                return PurchaseSaveArguments(parcel.readInt() != 0, parcel.readString().parseFileType())
            }

            override fun newArray(size: Int): Array<PurchaseSaveArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

}
