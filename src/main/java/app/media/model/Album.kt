/*
 * Holds an album's name, folder, cover path and media; withMediaList builds a new album with a
 * mutable copy of the given list.
 */
package app.media.model

data class Album constructor(
    val name: String,
    val folder: String,
    val coverImagePath: String,
    val mediaList: MutableList<Media> = ArrayList(),
) {
    fun withMediaList(mediaList: List<Media>) = Album(
        name = name,
        folder = folder,
        coverImagePath = coverImagePath,
        mediaList = mediaList.toMutableList()
    )
}
