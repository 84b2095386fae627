/*
 * Queries the MediaStore files table for image and video rows with a positive size, newest
 * modification first, and turns each usable row into a Media entry. A row is dropped when a needed
 * column is null or empty, when the options' media type or image size limit excludes it, or when a
 * video's duration falls outside the configured range. With null options, only the query's own
 * conditions and the null and empty checks apply. The list keeps the cursor's order.
 */
package app.gallery.demo

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.media.model.Media
import picker.options.PickerOptions

class MediaStoreAlbumSource(
    private val context: Context,
    val settings: PickerOptions?,
) {

    fun getFlow(): ArrayList<Media> {
        val mediaList = ArrayList<Media>()

        val uri = MediaStore.Files.getContentUri("external")
        // These are bound in order to the two placeholders in selection, so the query returns only
        // image and video rows.
        val selectionArgs = arrayOf(
            "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}",
            "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        )
        // The duration column is named by a literal string, and it is read for every row, images
        // included.
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            "duration"
        )
        val selection = "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR " +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND " +
                "${MediaStore.Files.FileColumns.SIZE} > 0"
        // Rows come newest first, and the returned list keeps this order.
        val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sort
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Column indexes are resolved once, before the loop, and reused for every row.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val pathColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val nameAlbumColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                val nameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val mimeTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = cursor.getColumnIndex("duration")
                val widthColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
                val heightColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)

                // A continue inside this do-while jumps to the moveToNext condition, so a skipped
                // row still advances the cursor instead of being read again.
                do {
                    val columnID = cursor.getLong(idColumn)
                    val columnPath = cursor.getString(pathColumn) ?: continue
                    val nameAlbum = cursor.getString(nameAlbumColumn) ?: continue
                    val nameMedia = cursor.getString(nameColumn) ?: continue
                    val dateModified = cursor.getLong(dateColumn)
                    val mimeType = cursor.getString(mimeTypeColumn) ?: continue
                    // This is checked separately because getLong cannot report a null value; a
                    // null size skips the row.
                    if (cursor.isNull(sizeColumn)) continue
                    val fileSize = cursor.getLong(sizeColumn)
                    val duration = cursor.getLong(durationColumn)
                    val width = cursor.getInt(widthColumn)
                    val height = cursor.getInt(heightColumn)

                    // The row's content URI is the external files URI with the row id appended as
                    // its last path segment.
                    val contentUri = ContentUris.appendId(
                        MediaStore.Files.getContentUri("external").buildUpon(), columnID
                    ).build()

                    if (columnPath.isEmpty() || mimeType.isEmpty()) {
                        continue
                    }

                    // Skip files of the wrong media type and images larger than the size limit
                    val shouldConsiderFile = when {
                        (2 == settings?.mimeType) && !mimeType.contains("IMAGE", true) -> false
                        (3 == settings?.mimeType) && !mimeType.contains("VIDEO", true) -> false
                        // maxSizeBytes limits only image rows; rows that do not pass that contains
                        // check are not size-limited here.
                        mimeType.contains("IMAGE", true) &&
                                (settings?.maxSizeBytes != null) &&
                                (fileSize > (settings.maxSizeBytes)) -> false
                        else -> true
                    }
                    // For example, mimeType option 2 with MIME video/mp4 drops the row. With
                    // maxSizeBytes 5000000, an image/jpeg of 6000000 bytes is dropped, while one
                    // of exactly 5000000 bytes is kept. Matching ignores case, so image/png
                    // matches IMAGE.
                    if (!shouldConsiderFile) {
                        continue
                    }

                    // Skip videos shorter than the minimum or longer than the maximum duration, when either is set
                    val shouldConsiderVideo = if (mimeType.contains("VIDEO", true)) {
                        // Each bound is multiplied by 1000 before it is compared with the duration
                        // column, and a null bound does not apply.
                        val minimum = settings?.minDuration
                        val maximum = settings?.maxDuration

                        // The bounds are inclusive: with minDuration 3 and maxDuration 10,
                        // durations 3000 and 10000 pass, while 2999 and 10001 are dropped.
                        !(minimum != null && (duration < (minimum * 1000))) &&
                                !(maximum != null && (duration > (maximum * 1000)))
                    } else {
                        true
                    }
                    if (!shouldConsiderVideo) {
                        continue
                    }

                    // Every entry starts unselected and with selection disabled, whatever the
                    // options say.
                    mediaList.add(
                        Media(
                            contentUri = contentUri,
                            path = columnPath,
                            name = nameMedia,
                            album = nameAlbum,
                            size = fileSize,
                            datetime = dateModified,
                            duration = duration,
                            width = width,
                            height = height,
                            selected = false,
                            selectionEnable = false
                        )
                    )
                } while (cursor.moveToNext())
            }
        }
        // The list is empty when the query returns null or when no row passes the checks.
        return mediaList
    }
}
