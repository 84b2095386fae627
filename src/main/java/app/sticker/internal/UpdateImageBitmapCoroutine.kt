package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import android.graphics.Bitmap
import androidx.lifecycle.asFlow
import app.animation.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import app.analytics.AnalyticsEvent
import app.framework.utils.Event

object UpdateImageBitmapCoroutine {

    /**
     * Returns true only if the editing session accepts the bitmap. On refusal it refreshes and
     * returns false.
     */
    suspend fun update(
        viewModel: StickerViewModel,
        bitmap: Bitmap
    ): Boolean {
        return if (viewModel.editingSession.updateImage(bitmap)) {
            with(viewModel) {
                analytics.track(
                    AnalyticsEvent.AssetSelection(
                        name = "StickerSelection",
                        id = selectedSticker.value?.tag,
                        assetPath = selectedSticker.value?.featureEffect?.asset
                    )
                )
                analytics.track(
                    AnalyticsEvent.EditingFeature(
                        tool = "saved",
                        action = "Stickers"
                    )
                )
                // Subscribers navigate back at once. Others force a back navigation on every
                // selectionFlow emission.
                if (viewModel.billing.isSubscribed()) {
                    refresh()
                    navigation.i(Event(NavigationEvent.ForceNavigateBack))
                } else {
                    // A flow made from LiveData never completes, so this collect suspends until
                    // the calling coroutine is cancelled.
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
     * Ignores the emitted event's content and always sends ForceNavigateBack.
     */
    class ForceNavigateCollector(private val viewModel: StickerViewModel) :
        FlowCollector<Event<NavigationEvent>> {

        override suspend fun emit(value: Event<NavigationEvent>) = with(viewModel) {
            navigation.i(Event(NavigationEvent.ForceNavigateBack))
        }
    }
}
