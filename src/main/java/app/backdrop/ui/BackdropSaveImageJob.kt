package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.graphics.Bitmap
import app.animation.LoaderState
import app.framework.utils.Event

class BackdropSaveImageJob(private val viewModel: BackdropViewModel, private val bitmap: Bitmap) {

    /*
    * If the storage check fails, only the retry event is sent. Otherwise the bitmap is saved
    * through the editing session, the loader is hidden and the saved uri is published.
    * */
    suspend fun run() {

        // On a failed storage check, nothing is saved and the loader state is not changed.
        if (viewModel.isStoragePermissionMissing()) {
            viewModel.retryEvent.value = Event(Unit)
        } else {
            viewModel.editingSession.updateImage(bitmap)
            // Saves at intensity 1.
            val uri = viewModel.editingSession.saveImageWithIntensity(1)
            // The loader hides only after the save returns; a throwing save leaves it shown with
            // no uri.
            viewModel.loaderState.value = Event(LoaderState(false, false))
            viewModel.sourceUri.value = Event(uri)
        }
    }
}
