/*
 * Pairs an Album with whether it is selected; equals and copy cover both fields.
 */
package demo.media

import app.media.model.Album

data class AlbumUiModel(
    val album: Album,
    val isSelected: Boolean
) {
    companion object
}
