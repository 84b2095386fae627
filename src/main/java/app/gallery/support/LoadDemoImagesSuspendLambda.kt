package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel
import app.gallery.demo.DemoDataParams

/**
 * Loads the demo images of an album.
 * Publishes them as the image list when the result is not empty.
 */
suspend fun LoadDemoImagesSuspendLambda(viewModel: GalleryViewModel, albumName: String) {
    val loadedImages = viewModel.imageStore.loadDemoImages(
        DemoDataParams(
            feature = albumName,
            selectionEnable = viewModel.selectableImages
        )
    )

    // An empty result leaves the previous list in place instead of clearing it.
    if (loadedImages.isNotEmpty()) {
        viewModel.images.value = loadedImages
    }
}
