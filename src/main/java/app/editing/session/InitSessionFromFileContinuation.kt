/*
 * Opens an editing session on an image the app already stored, decoding the whole file unscaled
 * and reusing its directory and path.
 */
package app.editing.session

import ai.prinolix.photoeditor.framework.models.InAppImage
import android.graphics.BitmapFactory
import android.util.Log

suspend fun EditingSession.initSessionFromInAppFile(image: InAppImage) {
    try {
        state = EditingResult.Idle.INSTANCE
        val baseBitmap = BitmapFactory.decodeFile(image.imageUri)

        // A null decode throws here, so state becomes Failed.
        Log.d("EditingSession", "Bytes: ${baseBitmap.allocationByteCount}")

        sessionDirectory = image.directory
        originalPath = image.imageUri
        currentPath = originalPath
        state = EditingResult.Bitmap2(baseBitmap)
    } catch (e: Exception) {
        e.printStackTrace()
        state = EditingResult.Failed()
    }
}
