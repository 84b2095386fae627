/*
 * Groups media under an album name, an optional folder and a cover path.
 */
package app.album

data class Album(
    val name: String,
    val folder: String?,
    val coverImagePath: String,
    val mediaList: MutableList<Media> = ArrayList()
)
