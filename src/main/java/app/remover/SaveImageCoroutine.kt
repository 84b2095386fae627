/*
 * Saves the current image into the session and signals completion through one-shot events. The ads
 * path drives result progress and waits for the save result; the other drives preview progress.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import app.framework.utils.BitmapLoader
import app.framework.utils.Event
import preprocess.ProgressState

suspend fun RemoverViewModel.saveImage() {
    // With no current path nothing is signalled.
    val path = currentPath ?: return
    // An unchanged image needs no save, so completion is signalled at once.
    if (path == originalPath) {
        mutableSaveFinished.value = Event(Unit)
        return
    }

    if (adsEnabled) {
        mutableResultState.value = Event(ProgressState(running = true, progress = 5))
        BitmapLoader.load(path)?.let { session.updateImage(it) }
        // Finishes once the view model reports its save result.
        saveResultEvent().asFlow().first().let {
            // Progress stays at 5 while running is cleared.
            mutableResultState.value = Event(ProgressState(running = false, progress = 5))
            mutableSaveFinished.value = Event(Unit)
        }
    } else {
        mutablePreviewState.value = Event(ProgressState(running = true, progress = 5))
        val bitmap = BitmapLoader.load(path)
        // A failed load still ends progress and signals completion, leaving the session unchanged.
        if (bitmap == null) {
            mutablePreviewState.value = Event(ProgressState(running = false, progress = 5))
            mutableSaveFinished.value = Event(Unit)
            return
        }

        session.updateImage(bitmap)
        mutablePreviewState.value = Event(ProgressState(running = false, progress = 5))
        mutableSaveFinished.value = Event(Unit)
    }
}
