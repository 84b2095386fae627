/*
 * Builds the navigation action from one gallery screen to another, carrying the config and
 * category type.
 */
package app.gallery2

import ai.prinolix.custom.config.CustomConfig
import androidx.navigation.NavDirections

class GalleryFragmentDirections private constructor() {
    companion object {
        fun actionGalleryToGallery(configs: CustomConfig, categoryType: String): NavDirections =
            ActionGalleryToGallery(configs, categoryType)
    }
}
