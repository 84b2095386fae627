package app.categories

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.categories.CategoryFragment
import androidx.navigation.fragment.findNavController

class CategoryTypeSelector(val fragment: CategoryFragment) : (CategoryBO) -> Unit {

    override fun invoke(category: CategoryBO) {
        fragment.run gallery@{
            // Source 2 navigates with ActionToGoogleGalleryFragment; any other value uses
            // ActionToGalleryFragment. Both pass the category's searchQuery as categoryType.
            if (this.config.source == 2) {
                ActionToGoogleGalleryFragment(config, category.searchQuery).also {
                    findNavController().navigate(it)
                }
            } else {
                // Open gallery fragment.
                ActionToGalleryFragment(config, category.searchQuery).also {
                    findNavController().navigate(it)
                }
            }
        }
    }
}
