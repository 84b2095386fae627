package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import android.util.Log
import app.slider.Resource
import app.slider.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun initializeGallery(viewModel: UserGalleryViewModel) {
    // Only SecurityException is caught, so missing media permission becomes an Error result; other
    // exceptions propagate.
    try {
        // getAlbums() emits a Resource containing Map<String, Album>
        val albumsFlow = viewModel.repository.getAllAlbumsByName().flowOn(Dispatchers.IO)

        // Get the selected album name or the default album name
        val currentlySelectedAlbumItem = viewModel.album.value
        // Keeps the current album selected across reloads, falling back to the default name when
        // none is chosen.
        val selectedAlbumName = currentlySelectedAlbumItem?.name
            ?: viewModel.repository.settings.albumName
        Log.d("GalleryViewModel", "selectedAlbumName: $selectedAlbumName")
        // Every emission rebuilds the whole list and re-selects the same album name.
        albumsFlow.collect { albums ->
            // map to a Resource containing List<AlbumItem>
            val newResultMap = albums.map(AlbumFilterMapper(selectedAlbumName))
            Log.d("GalleryViewModel", "Albums: $newResultMap")
            viewModel.photosResult.value = newResultMap

        }
    } catch (e: SecurityException) {
        // Post a failure message to photosResult
        viewModel.photosResult.value =
            Resource.Error("Permissions not granted for accessing media")
    }
}
