/*
 * Saves the session image to the gallery under a preview progress indicator, then publishes the
 * resulting URI.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import app.framework.utils.BitmapLoader
import app.framework.utils.Event
import preprocess.ProgressState

suspend fun RemoverViewModel.saveImageToGallery() {
    mutablePreviewState.value = Event(ProgressState(running = true, progress = 5))
    currentPath?.let { path ->
        BitmapLoader.load(path)?.let { session.updateImage(it) }
    }
    // Runs even when no path or bitmap loaded, so the session's existing image is saved.
    val saveResult = session.saveImageWithIntensity(intensity = 1)
    mutableSavedUri.value = Event(saveResult)
    mutablePreviewState.value = Event(ProgressState(running = false, progress = 5))
    onSaveComplete()
}
