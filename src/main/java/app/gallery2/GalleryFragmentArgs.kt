/*
 * Rebuilds the gallery screen's arguments from a Bundle, mirroring the keys ActionGalleryToGallery
 * writes. configs is required and must be non-null, while a missing categoryType falls back to a
 * fixed string literal; a categoryType that is present but null still throws.
 */
package app.gallery2

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GalleryFragmentArgs(
    val configs: CustomConfig,
    val categoryType: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels app types such as
            // CustomConfig.
            bundle.classLoader = GalleryFragmentArgs::class.java.classLoader

            val configs = if (bundle.containsKey("configs")) {
                // Any value under the key is cast to CustomConfig, so a value of another type
                // throws ClassCastException rather than IllegalArgumentException.
                if (!Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CustomConfig::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CustomConfig::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else
                    bundle["configs"] as CustomConfig?
                        ?: throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")

            } else {
                throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
            }

            val categoryType = if (bundle.containsKey("categoryType")) {
                bundle.getString("categoryType")
                    ?: throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.")
            } else {
                "https://cdn.example/features/backdrop/solids/thumb_1.webp"
            }

            return GalleryFragmentArgs(configs, categoryType)
        }
    }

}
