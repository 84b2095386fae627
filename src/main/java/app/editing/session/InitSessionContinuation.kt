/*
 * Starts a new editing session from a content Uri. It resets state, decodes the image scaled for
 * this device, writes it as a JPEG in a per-image folder under the app's files directory, and
 * reloads that file as the session bitmap. State ends as Bitmap2 on success or Failed otherwise.
 */
package app.editing.session

import android.database.CursorIndexOutOfBoundsException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.framework.utils.queryDisplayName
import app.framework.utils.saveJpeg
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun EditingSession.initSession(uri: Uri) {
    state = EditingResult.Idle.INSTANCE
    sessionStart = System.currentTimeMillis()
    clearSession(false)

    val realPath = try {
        queryDisplayName(context.contentResolver, uri)
    } catch (e: CursorIndexOutOfBoundsException) {
        e.printStackTrace()
        null
    }

    // The folder name is the display name up to its first dot. For example, "IMG_1.jpg" gives
    // "IMG_1" and the output "<filesDir>/IMG_1/IMG_1.jpg". A null or empty result uses a random
    // UUID.
    val fileName = realPath?.split(".")?.first() ?: ""
    val fileName1 = if (fileName.isEmpty()) {
        UUID.randomUUID().toString()
    } else {
        fileName
    }

    val filesDir = "${context.filesDir}${File.separator}$fileName1"

    val tempDir = File(filesDir)
    if (!tempDir.exists()) {
        tempDir.mkdir()
    }

    val file = File.separator
    val sb = StringBuilder()
    sb.append(".")
    sb.append("jpg")

    val outputPath = "$filesDir$file$fileName1$sb"

    try {
        val bitmap = loadScaledBitmap(
            getMaxImageDimension(context),
            context,
            uri
        )

        bitmap?.let { processedBitmap ->
            saveJpeg(processedBitmap, outputPath)
            processedBitmap.recycle()
            // Reloading from disk makes the session bitmap match the saved JPEG, since the
            // processed bitmap was already recycled.
            val finalBitmap: Bitmap = BitmapFactory.decodeFile(outputPath)

            Log.d("EditingSession", "Bytes: ${finalBitmap.allocationByteCount}")

            sessionDirectory = filesDir
            originalPath = outputPath
            currentPath = originalPath
            state = EditingResult.Bitmap2(finalBitmap)
        } ?: run {
            Exception("Image retrieval failed.")
            state = EditingResult.Failed()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        state = EditingResult.Failed()
    } catch (e: Exception) {
        e.printStackTrace()
        state = EditingResult.Failed()
    }
}
