/*
 * Saves a bitmap through the view model's editing session and publishes the resulting URI, but
 * only posts a proceed event when anything is locked.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import app.framework.utils.Event
import app.animation.LoaderState

internal class SaveImageToGalleryCoroutine(
    private val viewModel: SkyViewModel,
    private val bimage: Bitmap
) {
    suspend fun run() {
        if (viewModel.isAnyLocked()) {
            viewModel.proceedEvent.postValue(Event(Unit))
            return
        }
        viewModel.editingSession.updateImage(bimage)

        val uri = viewModel.editingSession.saveImageWithIntensity(1)
        // A null URI returns here, so nothing is posted and the loader state is not reset.
        viewModel.uriState.postValue(Event(uri ?: return))
        viewModel.updateLoaderState(LoaderState())
    }
}
