/*
 * Writes the edited bitmap into the view model's editing session while a click-blocking loader is
 * shown. On success it logs a "saved"/"text" editing event, hides the loader and posts a forced
 * back navigation. On failure it only hides the loader.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.graphics.Bitmap
import app.analytics.AnalyticsEvent
import app.animation.LoaderState
import app.animation.NavigationEvent.ForceNavigateBack
import app.framework.utils.Event

class UpdateImageBitmapCoroutine(private val viewModel: TextViewModel, private val bitmap: Bitmap) {
    suspend operator fun invoke() {
        viewModel.progress.postValue(Event(
            LoaderState(isVisible = true, isBlockingClick = true)
        ))
        // Only a true result from updateImage triggers the analytics event and navigation.
        if (viewModel.editingSession.updateImage(bitmap)) {
            viewModel.analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("saved", "text"))
            // The loader is hidden before the close event is posted.
            viewModel.progress.postValue(Event(LoaderState(isVisible = false, isBlockingClick = false)))
            viewModel.closeEvent.postValue(Event(ForceNavigateBack))
        } else {
            viewModel.progress.postValue(Event(LoaderState(isVisible = false, isBlockingClick = false)))
        }
    }
}
