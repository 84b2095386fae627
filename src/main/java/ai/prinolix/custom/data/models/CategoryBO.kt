/*
 * Category model that can go both through kotlinx.serialization and through a Parcel. Each field
 * has a default, so a CategoryBO() with no arguments is valid. The parcel form writes the five
 * fields in a fixed order, and the private constructor reads them back in that same order.
 */
package ai.prinolix.custom.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CategoryBO(
    val id: Int = 1,
    val name: String = "",
    val searchQuery: String = "",
    val asset: String = "",
    val type: String = ""
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryBO> {
            override fun createFromParcel(parcel: Parcel): CategoryBO {
                return CategoryBO(parcel)
            }

            override fun newArray(size: Int): Array<CategoryBO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, then four strings. A null string in
     * the parcel makes !! throw.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        searchQuery = parcel.readString()!!,
        asset = parcel.readString()!!,
        type = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(name)
            writeString(searchQuery)
            writeString(asset)
            writeString(type)
        }
    }
}
