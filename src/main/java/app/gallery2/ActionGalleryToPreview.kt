/*
 * Builds the Bundle for the gallery-to-preview navigation action, carrying the tapped PhotoBO
 * along with the CustomConfig; PhotoClickHandler creates one per photo tap. Each value is stored
 * as Parcelable when its class implements that interface, otherwise as Serializable, and a fresh
 * bundle is built on every read of arguments.
 */
package app.gallery2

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

    override val arguments: Bundle get() {
        val bundle = Bundle()

        if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
            bundle.putParcelable("configs", this.configs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
            bundle.putSerializable("configs", this.configs as Serializable)
        } else {
            throw UnsupportedOperationException(
                CustomConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // Same dispatch as for configs; if PhotoBO implements neither interface, reading arguments
        // throws and no bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java)) {
            bundle.putParcelable("photo", this.photo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
            bundle.putSerializable("photo", this.photo as Serializable)
        } else {
            throw UnsupportedOperationException(
                PhotoBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return bundle
    }

    /**
     * Declared in the body, so it is left out of data-class equality, which compares only configs
     * and photo.
     */
    override val actionId: Int = R.id.action_gallery_to_preview

}
