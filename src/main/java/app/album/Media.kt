/*
 * Describes one media item by its content Uri, with optional path, name and album, plus size, time
 * and dimensions.
 */
package app.album

import android.net.Uri

data class Media(
    val contentUri: Uri,
    val path: String?,
    val name: String?,
    val album: String?,
    val size: Long,
    val datetime: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
)
