/*
 * Handles a tap in the album popup. It posts a close event, then rebuilds the current album list
 * so that only the tapped album is selected. The result goes back into photosResult in the same
 * Resource variant, where SelectedAlbumMapper can read the new selection.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import app.album.Album
import app.framework.utils.Event
import app.gallery.listener.AlbumClickListener
import app.gallery.model.AlbumItem
import app.slider.Resource
import app.slider.getData
import app.slider.map

class AlbumSelectionListener(private val fragment: UserGalleryFragment) : AlbumClickListener {
    override fun onAlbumClick(album: Album) {
        with(fragment) {
            val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
            viewModel.closeEvent.value = Event(true)

            val photosResultLive = viewModel.photosResultLive
            val currentAlbumsResource = photosResultLive.value
            // If there is no album data, or the tapped album is not in the list, the method
            // returns at this step. The close event has already been posted by then.
            val currentAlbums = currentAlbumsResource?.getData<List<AlbumItem>>() ?: return

            val selectedAlbumItem = currentAlbums.find { albumItem ->
                albumItem.album == album
            } ?: return

            // For example, with A selected and C tapped, [A✓, B, C] becomes [A, B, C✓].
            val updatedAlbumItems = currentAlbums.map { albumItem ->
                val isSelected = albumItem.album == album
                AlbumItem(albumItem.album, isSelected)
            }

            val newResult = (photosResultLive.value!! as Resource<*>).map { updatedAlbumItems }
            viewModel.photosResult.value = newResult
        }
    }
}
