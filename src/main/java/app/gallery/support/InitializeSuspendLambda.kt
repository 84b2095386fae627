package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel
import android.util.Log
import app.slider.Resource
import app.slider.map

/**
 * Collects the albums of the gallery repository and publishes them as image groups,
 * marking the album with the current or the stored name as selected.
 * A missing media permission is published as an error.
 */
suspend fun InitializeSuspendLambda(viewModel: GalleryViewModel) {
    // Only SecurityException from creating or collecting the flow is turned into an error. Other
    // exceptions propagate.
    try {
        val collectionFlow = viewModel.settingsFlowSource.getFlow()

        // The current album name wins over the stored setting, so a re-run keeps the open album.
        val selectedAlbumName = viewModel.imageGroupsTransformed.value?.name ?: viewModel.settingsFlowSource.settings.recentsAlbumName
        Log.d("GalleryViewModel", "selectedAlbumName: $selectedAlbumName")

        // Suspends until the flow completes. Each emission replaces the published groups.
        collectionFlow.collect { albumData ->
            val albums = albumData.map(AlbumListMapper(viewModel, selectedAlbumName))
            Log.d("GalleryViewModel", "Albums: $albums")
            viewModel.imageGroupsResult.value = albums
        }
    } catch (e: SecurityException) {
        viewModel.imageGroupsResult.value = Resource.Error("Permissions not granted for accessing media", null)
    }
}
