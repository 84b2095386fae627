package app.gallery.listener

import app.album.Album

/** Receives the album picked in the user gallery's album list. */
interface AlbumClickListener {
    fun onAlbumClick(album: Album)
}
