package ai.prinolix.custom.config

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class CustomConfig(
    val featureId: String,
    val source: CustomSourceType
) : Parcelable {

    /**
     * The path where the custom config resources will be stored.
     */
    val path = "${source.name.lowercase()}${File.separator}$featureId${File.separator}"

    /** Required for [Parcelable]. */
    companion object CREATOR : Parcelable.Creator<CustomConfig> {
        override fun createFromParcel(parcel: Parcel) = CustomConfig(
            featureId = parcel.readString()!!,
            source = CustomSourceType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CustomConfig?> = arrayOfNulls(size)
    }

    /** Required for [Parcelable]. */
    override fun describeContents() = 0

    /** Required for [Parcelable]. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match createFromParcel: featureId first, then the source name.
        parcel.writeString(featureId)
        // Stored by name, so renaming a CustomSourceType constant makes valueOf throw on read.
        parcel.writeString(source.name)
    }
}
