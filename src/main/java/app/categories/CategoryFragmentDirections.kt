/*
 * Builds the category screen's navigation actions; both factories pass the config and category
 * type unchanged into an action, the search one into ActionToGoogleGalleryFragment.
 */
package app.categories

import ai.prinolix.custom.config.CustomConfig
import androidx.navigation.NavDirections

class CategoryFragmentDirections private constructor() {
    companion object {
        fun actionToGalleryFragment(configs: CustomConfig, categoryType: String): NavDirections =
            ActionToGalleryFragment(configs, categoryType)

        fun actionToSearchGalleryFragment(configs: CustomConfig, categoryType: String): NavDirections =
            ActionToGoogleGalleryFragment(configs, categoryType)
    }
}
