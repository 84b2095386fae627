/*
 * Saves a bitmap to the gallery through the view model's editing session, and emits events for
 * loading, the saved Uri or a full-storage completion.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.graphics.Bitmap
import app.animation.LoaderState
import app.framework.utils.Event

internal suspend fun saveImageToGallery(viewModel: ClothesViewModel, bitmap: Bitmap) {
    // When storage is full, only a completion event fires, and nothing is saved or shown as
    // loading.
    if (viewModel.isStorageFull()) {
        viewModel.completionEvents.setValue(Event(payload = Unit))
        return
    }

    viewModel.loaderEvents.setValue(Event(payload = LoaderState(true, true)))

    // The session is given this bitmap before saveToGallery runs.
    viewModel.editingSession.updateBitmap(bitmap)
    val uri = viewModel.editingSession.saveToGallery(1)
    viewModel.savedUriEvents.setValue(Event(uri))

    viewModel.loaderEvents.setValue(Event(payload = LoaderState(false, false)))
}
