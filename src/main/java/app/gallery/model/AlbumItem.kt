package app.gallery.model

import app.album.Album

/** An album of the user gallery's album list, and whether it is the one shown. */
data class AlbumItem(val album: Album, val selected: Boolean)
