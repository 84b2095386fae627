/*
 * Returns the album of the first item flagged selected. It returns null when the resource has no
 * data or no item is selected.
 */
package app.ui.listeners

import app.album.Album
import app.gallery.model.AlbumItem
import app.slider.Resource
import app.slider.getData

object SelectedAlbumMapper : (Resource<List<AlbumItem>>) -> Album? {
    override fun invoke(res: Resource<List<AlbumItem>>): Album? {
        return res.getData<List<AlbumItem>>()?.find { albumItem ->
            albumItem.selected
        }?.album
    }
}
