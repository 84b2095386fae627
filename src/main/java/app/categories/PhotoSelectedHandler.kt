/*
 * Converts a picked recent PhotoItem into a PhotoBO from its id, image URL, full-size and premium
 * fields. It then navigates to the preview with the fragment's configs through navigateController.
 */
package app.categories

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.categories.CategoryFragment
import androidx.navigation.fragment.findNavController
import app.framework.utils.navigateController as direct
import recent.PhotoItem

class PhotoSelectedHandler(val fragment: CategoryFragment) : (PhotoItem) -> Unit {
    override fun invoke(photo: PhotoItem) {
        fragment.run {
            PhotoBO(photo.id, photo.imageUrl, photo.fullSize, photo.isPremium).also { photoBo ->
                findNavController().direct(ActionToPreview(configs, photoBo))
            }
        }
    }
}
