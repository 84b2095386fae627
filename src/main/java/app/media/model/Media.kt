/*
 * Describes one media item: content URI, file path, name, album, size, time, duration, pixel size
 * and selection flags.
 */
package app.media.model

import android.net.Uri

data class Media constructor(
    val contentUri: Uri,
    val path: String,
    val name: String,
    val album: String,
    val size: Long,
    val datetime: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val selected: Boolean,
    val selectionEnable: Boolean
)
