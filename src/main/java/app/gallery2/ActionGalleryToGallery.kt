/*
 * Packs a CustomConfig and a category string into a Bundle for the gallery-to-gallery navigation
 * action, so the gallery screen can reopen itself for another category;
 * GalleryFragmentArgs.fromBundle reads the same two keys back.
 */
package app.gallery2

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

data class ActionGalleryToGallery(
    val configs: CustomConfig,
    val categoryType: String,
) : NavDirections {


    override val arguments: Bundle get() {
        val bundle = Bundle()

        // The check depends only on the class, so every call takes the same branch, and Parcelable
        // wins if CustomConfig implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
            bundle.putParcelable("configs", configs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
            bundle.putSerializable("configs", configs as Serializable)
        } else {
            throw UnsupportedOperationException(CustomConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        bundle.putString("categoryType", categoryType)

        return bundle
    }

    override val actionId: Int = R.id.action_gallery_to_gallery

}
