/*
 * Copies a picked image into app storage. It names a folder after the source file, saves a scaled
 * JPEG there, and reports success or failure through the view model's event streams.
 */
package app.di

import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import app.editing.session.getMaxImageDimension
import app.editing.session.loadScaledBitmap
import app.framework.utils.saveJpeg
import app.framework.utils.Event
import app.framework.utils.queryDisplayName
import com.velvenia.pictroEdit.ui.MainViewModel
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun parseImage(
    context: Context,
    uri: Uri,
    viewModel: MainViewModel
) {
    // Generate Random name or File Name.
    var fileName: String?

    try {
        val displayName = queryDisplayName(context.contentResolver, uri)
        // Keeps the text before the first dot, so "beach.final.png" gives "beach". A name that
        // starts with a dot gives an empty string, which falls back to a UUID below.
        fileName = displayName?.split(".")?.firstOrNull()
    } catch (e: CursorIndexOutOfBoundsException) {
        e.printStackTrace()
        fileName = null
    }

    if (fileName.isNullOrEmpty()) {
        fileName = UUID.randomUUID().toString()
    }

    val messageEvent = viewModel.messageEvents

    // Create folder.
    val directoryPath = "${context.filesDir}${File.separator}$fileName"
    try {
        val folder = File(directoryPath)
        // mkdir creates only one level, which is enough because filesDir already exists. A folder
        // left by an earlier image with the same base name is reused.
        if (!folder.exists()) folder.mkdir()
    } catch (e: IOException) {
    }

    // The path has the form folder/name/name.jpg, for example filesDir/beach/beach.jpg.
    val file = "$directoryPath${File.separator}$fileName.jpg"

    try {
        val maxDimension = getMaxImageDimension(context)

        // loading user parsed image.
        val bitmap = loadScaledBitmap(maxDimension, context, uri)

        if (bitmap != null) {
            // bitmap not null, send for editing.
            saveJpeg(bitmap, file)
            // The bitmap is recycled once it has been saved; only the file and folder paths go on
            // to the editor.
            bitmap.recycle()
            // postValue can be called from a background thread, and observers receive the value on
            // the main thread.
            viewModel.imageEvents.postValue(Event(InAppImage(file, directoryPath)))
        } else {
            Exception("Image retrieval failed.").printStackTrace()
            // Every failure path posts the same "Base" message.
            messageEvent.postValue(Event("Base"))
        }
    } catch (e: IOException) {
        e.printStackTrace()
        messageEvent.postValue(Event("Base"))
    } catch (e: Exception) {
        e.printStackTrace()
        messageEvent.postValue(Event("Base"))
    }
}
