/*
 * Saves the rendered image: the work runs on the IO dispatcher, shows a loader, renders the
 * processor's current bitmap, stores it in the editing session and publishes the saved file's URI.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitViewModel
import app.gl.FrameRenderer
import app.animation.LoaderState
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveImageJob(model: FitViewModel, renderer: FrameRenderer) {
    // This check always resolves to false, so the image is always saved.
    val isLightningProcess = false
    if (isLightningProcess) {
        model.dismissEvent.postValue(Event(Unit))
    } else {
        withContext(Dispatchers.IO) {
            SaveImageBitmapJob(model, renderer)
        }
    }
}

suspend fun SaveImageBitmapJob(model: FitViewModel, renderer: FrameRenderer) {
    // The loader is reset at the end even when the renderer returns null.
    model.uiState.postValue(Event(LoaderState(true, true)))
    val currentBitmap = model.fitProcessor?.currentBitmap()
    val resultBitmap = renderer.process(currentBitmap)
    // A null result skips saving, so no URI event is posted.
    resultBitmap?.let { bitmap ->
        model.editingSession.updateImage(bitmap)
        val resultUri =
            model.editingSession.saveImageWithIntensity(
                intensity = 1
            )
        model.mutableFileUri.postValue(Event(resultUri))
    }
    model.uiState.postValue(Event(LoaderState()))
}
