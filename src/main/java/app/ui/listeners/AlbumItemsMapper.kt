/*
 * Returns the media of the chosen album, or an empty list when no album is chosen.
 */
package app.ui.listeners

import app.album.Album
import app.album.Media

object AlbumItemsMapper : (Album?) -> List<Media> {
    override fun invoke(selectedAlbum: Album?): List<Media> {
        return selectedAlbum?.mediaList ?: emptyList()
    }
}
