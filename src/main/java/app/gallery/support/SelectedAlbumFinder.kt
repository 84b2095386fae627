package app.gallery.support

import app.media.model.Album
import app.slider.Resource
import app.slider.getData
import demo.media.AlbumUiModel

/**
 * Extracts the currently selected album from a collection of albums.
 * Handles both success and non-success states of the resource wrapper.
 */
object SelectedAlbumFinder : (Resource<List<AlbumUiModel>>) -> Album? {

    /**
     * Finds the first selected album in the collection.
     * Returns null if no albums are selected or if data is unavailable.
     *
     * @param resource Wrapped collection of albums
     * @return Album? The selected album or null
     */
    override fun invoke(resource: Resource<List<AlbumUiModel>>): Album? {
        // If several albums are flagged, the first one wins. Missing data or no selected album
        // gives null.
        return resource.getData()?.find { it.isSelected }?.album
    }
}
