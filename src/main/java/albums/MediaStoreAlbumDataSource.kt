/*
 * Turns MediaStore's external files table into a list of Media items for the album code. One
 * ContentResolver query picks rows by media type and positive size, sorted newest modification
 * first. Every row is then read into nullable locals, rows lacking any required column are
 * dropped, and the rest pass the settings filters for media kind, image byte limit and video
 * duration. Matches are appended in cursor order, so the result stays newest first. Nothing is
 * cached: each call runs a fresh query and returns a new list.
 */
package albums

import app.album.Media
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import config.EditingSession

/**
 * Module for interacting with device storage using the MediaStore API.
 *
 * This implementation of [AlbumDataSource] queries media files from device storage.
 *
 * @param context The application context used to access the [android.content.ContentResolver].
 * @param settings Selector settings defining the media filtering criteria (media kind,
 *   image sizes and video durations).
 */
class MediaStoreAlbumDataSource(
    private val context: Context,
    override val settings: EditingSession?,
) : AlbumDataSource {
    /**
     * Queries the device's storage for media files based on the current [settings].
     *
     * The query filters results by media type and non-zero size; rows missing a path,
     * folder name, display name, mime type or size are skipped.
     *
     * @return An [ArrayList] containing the matching [Media] items.
     */
    override fun queryMediaFiles(): ArrayList<Media> {

        // Filled in cursor order and returned as is; stays empty when the query yields no cursor
        // or no rows.
        val deviceFilesList = ArrayList<Media>()
        val filesUri = MediaStore.Files.getContentUri("external")

        val mediaType = "1"
        val selectionArgs = arrayOf(mediaType)

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE, // bytes
            MediaStore.Video.VideoColumns.DURATION //millis (video only)
        )

        // Newest modification first; since rows are appended in cursor order, callers get the most
        // recently changed files at the front of the list.
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

        // In SQL, size > 0 drops both zero-byte rows and rows with a NULL size before they reach
        // the cursor.
        val selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" + " AND " + MediaStore.MediaColumns.SIZE + " > 0"

        // query may return null, in which case the let block is skipped and the empty list is
        // returned.
        val query: Cursor? = context.contentResolver.query(
            filesUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        query?.let { cursor ->

            if (cursor.moveToFirst()) {

                //Getting the values for every column
                val idColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)

                // Only _ID is looked up with getColumnIndexOrThrow; these use getColumnIndex, and
                // each of their values is read through an isNull check so a SQL NULL becomes a
                // Kotlin null.
                val dataColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val categoryColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)

                val nameColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)

                val dateModifiedColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)

                val mimeTypeColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)

                val fileSizeColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)

                val videoDurationColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)

                val widthColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)

                val heightColumnIndex =
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)


                // A do-while fits because moveToFirst has already positioned the cursor on the
                // first row; moveToNext returning false ends the loop after the last row.
                do {
                    val id = cursor.getLong(idColumnIndex)
                    val data = if (cursor.isNull(dataColumnIndex)) null else cursor.getString(dataColumnIndex)
                    val category = if (cursor.isNull(categoryColumnIndex)) null else cursor.getString(categoryColumnIndex)
                    val name = if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)
                    val dateModified = if (cursor.isNull(dateModifiedColumnIndex)) null else cursor.getLong(dateModifiedColumnIndex)
                    val mimeType = if (cursor.isNull(mimeTypeColumnIndex)) null else cursor.getString(mimeTypeColumnIndex)
                    val fileSize = if (cursor.isNull(fileSizeColumnIndex)) null else cursor.getLong(fileSizeColumnIndex)
                    val videoDuration = if (cursor.isNull(videoDurationColumnIndex)) null else cursor.getLong(videoDurationColumnIndex)
                    val width = if (cursor.isNull(widthColumnIndex)) null else cursor.getInt(widthColumnIndex)
                    val height = if (cursor.isNull(heightColumnIndex)) null else cursor.getInt(heightColumnIndex)

                    // The nested lets make path, folder name, display name, mime type and size
                    // required: if any is null the row adds nothing. Date, duration, width and
                    // height stay optional and fall back to 0.
                    data?.let { path ->
                        category?.let { folderName ->
                            name?.let { displayName ->
                                mimeType?.let { mimeTypeValue ->
                                    fileSize?.let { fileSizeValue ->
                                        val contentUri: Uri = ContentUris.appendId(
                                            MediaStore.Files.getContentUri("external")
                                                .buildUpon(),
                                            id
                                        ).build()

                                        //Checking the video duration
                                        val duration = videoDuration ?: 0L
                                        // A missing modification date becomes 0, like a missing
                                        // duration just above, so a video without a duration reads
                                        // as 0 ms in the checks below.
                                        val fileDate = dateModified ?: 0L

                                        val size = fileSizeValue

                                        // Empty path or mime type strings exclude the row
                                        // outright, before any settings filter is consulted.
                                        val include = if (path.isNotEmpty() && mimeTypeValue.isNotEmpty()) {
                                                // mediaFilter 2 keeps only rows whose mime type
                                                // starts with image/, 3 only video/, both compared ignoring
                                                // case; null settings or any other value keeps
                                                // everything.
                                                val isImageEnabled = (2 != settings?.mediaFilter ?: 0) || mimeTypeValue.startsWith("image/", true)
                                                val isVideoEnabled = (3 != settings?.mediaFilter ?: 0) || mimeTypeValue.startsWith("video/", true)
                                                // Both flags must hold: with mediaFilter 2 a video/
                                                // row fails isImageEnabled, with 3 an image/ row
                                                // fails isVideoEnabled, and a row of any other mime
                                                // type fails whichever one is active.
                                                var isValid = isImageEnabled && isVideoEnabled

                                                // Filter out images that are too large, if enabled
                                                if (isValid && mimeTypeValue.startsWith("image/", true) && settings?.maxImageSize != null) {
                                                    // Applies only to image/ mime types,
                                                    // matched ignoring case like the filter above; the byte
                                                    // limit is inclusive.
                                                    val maxSize: Long = settings.maxImageSize ?: Long.MAX_VALUE
                                                    // Example: with maxImageSize 5000000, a 5000000-byte
                                                    // image/jpeg row stays and a 5000001-byte one is
                                                    // dropped.
                                                    isValid = size <= maxSize
                                                }
                                                // Filter out videos that are too short or too long, if enabled
                                                if (isValid && mimeTypeValue.startsWith("video/", true)) {
                                                    // Video bounds are in seconds and checked in order:
                                                    // the minimum first, then the maximum only if the
                                                    // row still passes; either bound may be null and is
                                                    // then not applied.
                                                    val minDuration = settings?.minVideoDuration
                                                    if (minDuration != null) {
                                                        // Example: minVideoDuration 3 gives 3000 ms, so a
                                                        // 2500 ms clip is dropped and a 3000 ms clip kept; a
                                                        // video with no duration (0) fails any positive
                                                        // minimum.
                                                        val minDurationLimit = minDuration * 1000 // seconds to milliseconds
                                                        isValid = duration >= minDurationLimit
                                                    }
                                                    if (isValid) {
                                                        val maxDuration = settings?.maxVideoDuration
                                                        if (maxDuration != null) {
                                                            val maxDurationLimit = maxDuration * 1000 // seconds to milliseconds
                                                            // Inclusive upper bound: maxVideoDuration 60 gives
                                                            // 60000 ms, so a 60000 ms clip stays and a 60001 ms
                                                            // clip is dropped.
                                                            isValid = duration <= maxDurationLimit
                                                        }
                                                    }
                                                }
                                                isValid
                                            } else false

                                        if (include) {
                                            // Width and height fall back to 0 when missing; the
                                            // other arguments are the non-null values unwrapped
                                            // above.
                                            deviceFilesList.add(
                                                Media(
                                                    contentUri,
                                                    path,
                                                    displayName,
                                                    folderName,
                                                    size,
                                                    fileDate,
                                                    duration,
                                                    width ?: 0,
                                                    height ?: 0
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
        // Closes the cursor once every row is read; with a null cursor this call does nothing and
        // the list is returned empty.
        query?.close()
        return deviceFilesList
    }
}
