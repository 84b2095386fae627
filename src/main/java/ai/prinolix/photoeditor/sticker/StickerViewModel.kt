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
import app.sticker.internal.LayoutImageContinuation
import app.sticker.internal.StickerViewModelInitCoroutine
import app.sticker.selected.SelectedSticker
import app.stickers.StickerDownloader
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch

/**
 * Screen state for the sticker editor; the FlagSource calls are forwarded to delegate.
 */
class StickerViewModel(
        val editingSession: EditingSession,
        val stickerCatalog: StickerJsonLoader,
        private val stickerStore: SettingsHolder,
        val purchasePreferences: PurchasePreferences,
        val analyticsBroadcast: AnalyticsTracker,
        remoteConfig: RemoteConfigManager,
        private val delegate: LoadingEventSourceImpl
) : ViewModel(), NavigationListener, FlagSource by delegate {

    val title = FixedTitle(com.velvenia.pictroEdit.R.string.stickers)
    val loadingEvent: MutableLiveData<Event<LoaderState>> = MutableLiveData()
    private val closeEvent = MutableLiveData<Event<NavigationEvent>>()
    val closeEventLiveData get() = closeEvent
    private val exitEvent = MutableLiveData<Event<Unit>>()
    val exitEventLiveData get() = exitEvent
    val pendingAction = MutableLiveData<Event<Unit>>()
    val premiumStatus = MutableLiveData<Boolean>()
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
        addSource(premiumStatus) { value = block(premiumStatus.value, features.value) }
        addSource(features) { value = block(premiumStatus.value, features.value) }
    }

    private val cache = mutableMapOf<Any, Any>()

    /**
     * Downloads of the stickers being fetched, by path: a path is taken again only once its bitmap
     * has arrived (see StickerBitmapCallback) or after [refresh].
     */
    val downloaders = mutableMapOf<String, StickerDownloader>()

    /** Set when the ad shown before an unpaid save is over. */
    private val adDone = MutableLiveData<Event<NavigationEvent>>()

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
            model.progressState.value = Event(LoaderState(isVisible = false))
        }
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        actionRunner.launchLatest({
            // The analytics event is sent before the close event is published.
            analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature(origin = "closed", editingFeature = "Stickers"))
            closeEvent.value = Event(event)
        }, viewModelScope)
    }
    fun clearCache() { cache.clear() }

    /** Shows the session's image (previewBitmap), or closes the screen when there is none. */
    suspend fun addLayoutImageToStickerView() = LayoutImageContinuation(this)()

    /** Forgets the pending sticker downloads, so a sticker whose download failed can be tapped again. */
    fun refresh() = downloaders.clear()

    /** Emits once the ad before an unpaid save is over (the save then leaves the screen). */
    fun selectionFlow(): LiveData<Event<NavigationEvent>> = adDone

    fun onAdDone() {
        adDone.value = Event(NavigationEvent.ForceNavigateBack)
    }

    override fun onDismiss() {
        actionRunner.launchLatest({
            // An empty selection map goes straight to exit.
            if (selectionMap.any { it.value.isPremium }) confirmEvent.value = Event(Unit)
            else exitEvent.value = Event(Unit)
        }, viewModelScope)
    }
}
