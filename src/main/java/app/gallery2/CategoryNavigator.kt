/*
 * Handles a category tap by navigating the gallery back to itself with the same config and the
 * category's searchQuery as the new categoryType, through the navigateController helper.
 */
package app.gallery2

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.gallery.GalleryFragment
import androidx.navigation.fragment.findNavController
import app.framework.utils.navigateController as navigateSafely

class CategoryNavigator(
    private val fragment: GalleryFragment,
) : Function1<CategoryBO, Unit> {

    override fun invoke(bo: CategoryBO) {
        val navController = fragment.findNavController()
        GalleryFragment.initialIndex
        navController.navigateSafely(ActionGalleryToGallery(fragment.config, bo.searchQuery))
    }
}
