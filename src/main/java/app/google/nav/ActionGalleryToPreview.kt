/*
 * Describes the navigation from the gallery to the preview destination, carrying a config and a
 * photo. The navigation component uses actionId to find the destination and arguments to get the
 * Bundle it passes along, and every read of arguments builds a fresh Bundle.
 */
package app.google.nav

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

data class ActionGalleryToPreview(
    val configs: CustomConfig,
    val photo: PhotoBO
) : NavDirections {

    override val actionId: Int = R.id.action_gallery_to_preview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // as Parcelable. A type that is neither makes the getter throw. The receiving side
            // must read the values back under the same keys, "configs" and "photo".
            if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putParcelable("configs", this.configs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putSerializable("configs", this.configs as Serializable)
            } else {
                throw UnsupportedOperationException(CustomConfig::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java)) {
                result.putParcelable("photo", this.photo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
                result.putSerializable("photo", this.photo as Serializable)
            } else {
                throw UnsupportedOperationException(PhotoBO::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
