package albums

import app.album.Media
import config.EditingSession

/** Where the user gallery's media files come from. */
interface AlbumDataSource {
    val settings: EditingSession?

    fun queryMediaFiles(): ArrayList<Media>
}
