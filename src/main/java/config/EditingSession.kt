package config

import app.album.Media

/**
 * Settings of the user gallery's media query: the name of the album holding every photo, which
 * photos it holds, and the media limits (none: every image is listed).
 */
class EditingSession(val albumName: String) {
    val filter: (Media) -> Boolean = { true }
    val mediaFilter: Int? = null
    val maxImageSize: Long? = null
    val minVideoDuration: Int? = null
    val maxVideoDuration: Int? = null
}
