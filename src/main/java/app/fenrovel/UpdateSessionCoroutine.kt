/*
 * Passes the bitmap to the editing session's updateImage and returns its result unchanged.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import android.graphics.Bitmap

suspend fun updateSession(model: FenroVelViewModel, bitmap: Bitmap): Any? {
    return model.editingSession.updateImage(bitmap)
}
