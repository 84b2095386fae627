package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import android.graphics.Bitmap
import android.net.Uri
import app.animation.LoaderState
import app.framework.utils.Event

/**
 * This method saves the bitmap and update the loading state.
 *
 * @param bitmap to be saved to gallery.
 */
suspend fun AdjustViewModel.saveImageToGallery(bitmap: Bitmap) {
    // Update this new bitmap in session
    editingSession.updateImage(bitmap)

    // Must follow updateImage, or the saved file would hold the previous image.
    val uri: Uri = editingSession.saveImageWithIntensity(1)
    savedImageUri.postValue(Event(uri))
    // postValue works from any thread.
    loadingState.postValue(Event(LoaderState(false, false)))
}
