package ai.prinolix.photoeditor.sticker

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.config.RemoteConfigManager
import app.editing.session.EditingSession
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner
import app.menu.FixedTitle
import app.preferences.PurchasePreferences
import app.settings2.SettingsHolder
import app.sticker.assets.StickerJsonLoader
import app.sticker.internal.StickerViewModelInitCoroutine
import app.sticker.selected.SelectedSticker
import app.tracking.AnalyticsTracker
import kotlinx.coroutines.launch
import wrapper.ListWrapper

/**
 * Screen state for the sticker editor; the FlagSource calls are forwarded to delegate.
 */
class StickerViewModel(
        private val editingSession: EditingSession,
        private val stickerCatalog: StickerJsonLoader,
        private val stickerStore: SettingsHolder,
        private val purchasePreferences: PurchasePreferences,
        private val analyticsBroadcast: AnalyticsTracker,
        listWrapper: ListWrapper,
        remoteConfig: RemoteConfigManager,
        private val delegate: LoadingEventSourceImpl
) : ViewModel(), NavigationListener, FlagSource by delegate {

    private val title = FixedTitle(com.velvenia.pictroEdit.R.string.stickers)
    val loadingEvent: MutableLiveData<Event<LoaderState>> = MutableLiveData()
    private val closeEvent = MutableLiveData<Event<NavigationEvent>>()
    val closeEventLiveData get() = closeEvent
    private val exitEvent = MutableLiveData<Event<Unit>>()
    val exitEventLiveData get() = exitEvent
    val pendingAction = MutableLiveData<Action>()
    val isLoading = MutableLiveData<Boolean>()
    private val confirmEvent = MutableLiveData<Event<Unit>>()
    val confirmEventLiveData get() = confirmEvent
    /**
     * Starts in progress, so the loader shows until hideProgress reports it done without error.
     */
    private val progressState = MutableLiveData(Event(LoaderState(true)))
    val progressStateLiveData get() = progressState
    val features = MutableLiveData<List<StickerFeatureItem>?>()
    private val previewBitmap = MutableLiveData<Event<Bitmap>>()
    val previewBitmapLiveData get() = previewBitmap
    /**
     * Selections keyed by string; if any entry is premium, dismissing asks for confirmation
     * instead of exiting.
     */
    val selectionMap = mutableMapOf<String, SelectedSticker>()
    val actionRunner = LatestJobRunner()
    val currentSticker = MutableLiveData<SelectedSticker>()
    val currentStickerLiveData get() = currentSticker

    // Re-emits the combined loading state and feature list whenever either source changes.
    val mergedState = MediatorLiveData<Pair<Boolean?, List<StickerFeatureItem>?>>().apply {
        val block: (Boolean?, List<StickerFeatureItem>?) -> Pair<Boolean?, List<StickerFeatureItem>?> =
                { loading, items -> Pair(loading, items) }
        // Each source reads both current values, so either half of the pair may still be null. A
        // MediatorLiveData only listens to its sources while it has an active observer.
        addSource(isLoading) { value = block(isLoading.value, features.value) }
        addSource(features) { value = block(isLoading.value, features.value) }
    }

    private val cache = mutableMapOf<Any, Any>()

    init {
        MutableLiveData(true)
        // Launched on viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = StickerViewModelInitCoroutine(this))
    }

    companion object {
        /**
         * Lives in the companion so code outside the class can end the privately held progress
         * state.
         */
        fun hideProgress(model: StickerViewModel) {
            model.progressState.value = Event(LoaderState(inProgress = false, isError = false))
        }
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        actionRunner.launchLatest({
            // The analytics event is sent before the close event is published.
            analyticsBroadcast.track(AnalyticsEvent.EditingFeature(action = "closed", feature = "Stickers"))
            closeEvent.value = Event(event)
        }, viewModelScope)
    }
    override fun clearCache() { cache.clear() }
    override fun onDismiss() {
        actionRunner.launchLatest({
            // An empty selection map goes straight to exit.
            if (selectionMap.any { it.value.isPremium }) confirmEvent.value = Event(Unit)
            else exitEvent.value = Event(Unit)
        }, viewModelScope)
    }
}
