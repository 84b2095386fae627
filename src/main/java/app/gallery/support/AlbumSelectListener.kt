package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import app.framework.utils.Event
import app.media.model.Album
import app.slider.getData
import app.slider.map
import events.UpdateCallback

/**
 * An album picked in the gallery's album list: the list closes and that album becomes the
 * selected one, so the grid shows its photos.
 */
class AlbumSelectListener(private val fragment: ExtendedGalleryFragment) : UpdateCallback {
    override fun onUpdate(album: Album) {
        val viewModel = fragment.viewModel
        viewModel.booleanEvent.value = Event(true)
        val current = viewModel.imageGroups.value ?: return
        val albums = current.getData() ?: return
        // Albums are keyed by name, so the name marks the picked one.
        viewModel.imageGroupsResult.value = current.map { albums.map { it.copy(isSelected = it.album.name == album.name) } }
    }
}
