/*
 * Opens the preview screen for a tapped photo, passing the fragment's config and the PhotoBO
 * through ActionGalleryToPreview and the navigateController helper.
 */
package app.gallery2

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.gallery.GalleryFragment
import androidx.navigation.fragment.findNavController
import app.framework.utils.navigateController as navigateSafely

class PhotoClickHandler(
    private val fragment: GalleryFragment,
) : Function1<PhotoBO, Unit> {

    override fun invoke(photo: PhotoBO) {
        GalleryFragment.initialIndex
        fragment.findNavController().navigateSafely(ActionGalleryToPreview(fragment.config, photo))
    }
}
