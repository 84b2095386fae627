/*
 * Commits a finished sticker bitmap to the editing session. On success it logs a sticker asset
 * event and a save event, then triggers a forced back navigation, and returns true. On failure it
 * refreshes the view model and returns false.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import android.graphics.Bitmap
import androidx.lifecycle.asFlow
import app.animation.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import app.analytics.AnalyticsEvent
import app.framework.utils.Event

object UpdateImageBitmapCoroutine {

    suspend fun update(
        viewModel: StickerViewModel,
        bitmap: Bitmap
    ): Boolean {
        // Analytics and navigation run only when updateImage reports success.
        return if (viewModel.editingSession.updateImage(bitmap)) {
            with(viewModel) {
                analyticsBroadcast.logEvent(
                    AnalyticsEvent.AssetSelection(
                        origin = "StickerSelection",
                        category = currentSticker.value?.tag,
                        asset = currentSticker.value?.featureEffect?.asset
                    )
                )
                analyticsBroadcast.logEvent(
                    AnalyticsEvent.EditingFeature(
                        origin = "saved",
                        editingFeature = "Stickers"
                    )
                )
                // Subscribers refresh and navigate back at once. Others collect selectionFlow, and
                // every emission posts the same back event whatever its value; collect keeps this
                // call suspended while collection lasts.
                if (viewModel.purchasePreferences.isSubscribed()) {
                    refresh()
                    closeEventLiveData.postValue(Event(NavigationEvent.ForceNavigateBack))
                } else {
                    viewModel.selectionFlow()
                        .asFlow()
                        .collect(ForceNavigateCollector(viewModel))
                }
            }
            true
        } else {
            viewModel.refresh()
            false
        }
    }

    /**
     * Ignores the emitted value. postValue is used because update runs on the IO dispatcher, not
     * the main thread.
     */
    class ForceNavigateCollector(private val viewModel: StickerViewModel) :
        FlowCollector<Event<NavigationEvent>> {

        override suspend fun emit(value: Event<NavigationEvent>) = with(viewModel) {
            closeEventLiveData.postValue(Event(NavigationEvent.ForceNavigateBack))
        }
    }
}
