/*
 * Navigates from the category fragment to a gallery when a category is chosen. It passes the
 * fragment's configs along with the category's search query as the category type.
 */
package app.categories

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.categories.CategoryFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import androidx.navigation.fragment.findNavController

class CategoryTypeSelector(val fragment: CategoryFragment) : (CategoryBO) -> Unit {

    override fun invoke(category: CategoryBO) {
        fragment.run gallery@{
            // Google-sourced configs go to the Google gallery destination; every other source goes
            // to the plain gallery.
            if (this.configs.source == CustomSourceType.Google) {
                ActionToGoogleGalleryFragment(configs, category.searchQuery).also {
                    findNavController().navigate(it)
                }
            } else {
                // Open gallery fragment.
                ActionToGalleryFragment(configs, category.searchQuery).also {
                    findNavController().navigate(it)
                }
            }
        }
    }
}
