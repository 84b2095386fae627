/*
 * Saves a bitmap to the gallery unless saving is blocked, in which case it only emits a blocked
 * event. Otherwise it publishes the saved URI, then a fresh loader state.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import android.graphics.Bitmap
import app.framework.utils.Event
import app.animation.LoaderState

suspend fun saveImageToGallery(model: FenroVelViewModel, bitmap: Bitmap) {
    if (model.isSaveBlocked()) {
        model.mutableSaveBlockedEvent.value = Event(Unit)
        return
    }

    model.editingSession.updateBitmap(bitmap)
    val imageUri = model.editingSession.saveToGallery(1)

    model.mutableSaveUri.value = Event(imageUri)
    model.mutableLoaderState.value = Event(LoaderState())
}
