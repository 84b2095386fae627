/*
 * Builds the album picker's items from albums keyed by name. Only an entry whose key exactly
 * equals albumName is marked selected, and the output keeps the map's iteration order.
 */
package app.ui.listeners

import app.album.Album
import app.gallery.model.AlbumItem

class AlbumFilterMapper(private val albumName: String) : (Map<String, Album>) -> List<AlbumItem> {
    override fun invoke(map: Map<String, Album>): List<AlbumItem> {
        return map.entries.map { album ->
            val isSelected = album.key == albumName
            val albumItem = AlbumItem(album.value, isSelected)
            albumItem
        }
    }
}
