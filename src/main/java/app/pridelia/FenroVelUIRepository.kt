/*
 * Builds and drives the overlay list of the FenroVel screen. loadFeatureList decodes the bundled
 * JSON into one StateFlow of items. selectFeature either clears the overlay, asks for the paywall
 * or hands a download to DownloadManager. The manager's callbacks on this class mark items loading
 * and selected and emit the blend request. Requests go out on a one-slot SharedFlow, the chosen
 * entry and intensity stay in state, and reset returns everything to the first entry.
 */
package app.pridelia

import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.JsonElement
import effects.createEffectJson
import ai.prinolix.photoeditor.fenrovel.data.model.FenroVelEffectItem
import android.content.Context
import app.download2.DownloadManager
import app.download2.DownloadRequest
import app.download2.Resolver
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.FenroVelMetadata
import app.filter.metadata.LabelMetadata
import app.lighting.FeatureRequest
import app.lighting.FenroVelStateModel
import app.lighting.FxMetadata
import app.preferences.PurchasePreferences
import app.secrets.Secrets
import filter.state.LoadResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The overlay (light and texture) list of the FenroVel screen: entries from the bundled overlay
 * JSON, one label per category and one item per overlay. Picking a free overlay downloads its
 * image from the asset server and asks the screen to blend it; a premium one, while unpaid, asks
 * for the paywall; "None" takes the overlay off.
 */
class FenroVelUIRepository(
    private val context: Context,
    private val purchasePreferences: PurchasePreferences,
    private val assetFactory: Resolver,
) : DownloadManager.ManagerListener<FeatureItem> {

    /**
     * Uses the effect serializers module so the element types it registers can be decoded.
     */
    private val json = Json { ignoreUnknownKeys = true; serializersModule = createEffectJson().serializersModule }
    private val downloads = DownloadManager<FeatureItem>(context.applicationContext, this)

    private val items = MutableStateFlow<List<FeatureItem>>(emptyList())
    val featureItems: StateFlow<List<FeatureItem>> = items
    val effectsStateView: StateFlow<List<FeatureItem>> = items

    private val loadResult = MutableStateFlow<LoadResult>(LoadResult.Initial)
    val uiStateView: StateFlow<LoadResult> = loadResult

    /**
     * With one buffered slot and DROP_OLDEST, tryEmit does not fail: a request a slow collector
     * hasn't read is replaced by the newer one, and with no collector the request is simply lost.
     */
    private val requests = MutableSharedFlow<FeatureRequest>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val selectionEventsView: SharedFlow<FeatureRequest> = requests

    /** The entry the overlay on screen comes from, with its intensity. */
    var state = FenroVelStateModel(FeatureItem.createDefault(TAG), null)
        private set
    val selected get() = state

    /** Fills the list: "None", then each category's label and overlays. */
    fun loadFeatureList() {
        val lists = try {
            context.assets.open(Secrets.fenrovelFileName).bufferedReader().use { it.readText() }
                .let { json.decodeFromString(JsonElement.serializer(), it).elements }
        } catch (e: IOException) {
            // A missing or unreadable file leaves only the "None" entry in the list.
            emptyList()
        }
        // "None" goes first; reset relies on it being the first item.
        items.value = listOf(FeatureItem.createDefault(TAG)) +
            lists.filterIsInstance<EffectList>().flatMap(::toItems)
    }

    private fun toItems(list: EffectList): List<FeatureItem> {
        val label = FeatureItem(
            EffectItemType.Label,
            FeatureEffect(TAG, list.tag, list.name, LabelMetadata(list.background))
        )
        // Entries of other types get no item and don't count toward the last index. The premium
        // flag is computed here from the current subscription, so it changes only when the list is
        // loaded again.
        val entries = list.items.filterIsInstance<FenroVelEffectItem>()
        return listOf(label) + entries.mapIndexed { index, item ->
            val metadata = FenroVelMetadata(
                isPremium = item.isPremium && !purchasePreferences.isSubscribed(),
                defaultIntensity = item.intensity,
                background = list.background,
                asset = item.asset,
                blendMode = item.blendMode,
                thumb = item.thumb,
                localThumbDir = "$TAG${File.separator}${list.tag}",
                remoteThumbDir = "${Secrets.fenrovelAssetsUrl}/thumbs/${list.tag}"
            )
            // With three overlays, indices 0 and 1 are Asset and 2 is EndAsset; an empty category
            // yields only its label.
            val type = if (index == entries.size - 1) EffectItemType.EndAsset else EffectItemType.Asset
            FeatureItem(type, FeatureEffect(TAG, item.name, item.name, metadata))
        }
    }

    /** A tap on [item]: see the class description. */
    fun selectFeature(item: FeatureItem) {
        val metadata = item.effectElement.metadata
        // Anything without overlay metadata, such as "None", removes the overlay: pending
        // downloads stop, it becomes the selection, and the screen gets an empty request.
        if (metadata !is FenroVelMetadata) {
            downloads.cancelAll()
            updateSelection(item, true, null)
            state = FenroVelStateModel(item, null)
            requests.tryEmit(FeatureRequest(item, FxMetadata.Empty))
            return
        }
        // A locked overlay changes neither the list nor state; the screen is only asked for the
        // paywall.
        if (metadata.isLocked()) {
            requests.tryEmit(FeatureRequest(item, FxMetadata.Placeholder))
            return
        }
        val tag = item.effectElement.tag
        // The file is fetched from the asset server under the item's tag and stored in the local
        // fenrovel folder under that tag; onSuccess decides whether it is applied.
        downloads.download(
            DownloadRequest(
                item,
                "${Secrets.fenrovelAssetsUrl}/$tag/${metadata.asset}",
                assetFactory.resolve("$TAG${File.separator}$tag", metadata.asset)
            )
        )
    }

    /** Takes the selection back to "None" and stops running downloads. */
    fun reset() {
        downloads.cancelAll()
        // Selecting the first item with loading false clears every other selection; on an empty
        // list only state is reset.
        items.value.firstOrNull()?.let { updateSelection(it, true, false) }
        state = FenroVelStateModel(FeatureItem.createDefault(TAG), null)
    }

    override fun onSuccess(isCurrent: Boolean, request: DownloadRequest<FeatureItem>) {
        // Clears the loading mark; a download that is no longer current is not selected, and the
        // current selection is left alone.
        updateSelection(request.data, isCurrent, false)
        if (!isCurrent) return
        val metadata = request.data.effectElement.metadata as FenroVelMetadata
        val intensity = metadata.defaultIntensity
        state = FenroVelStateModel(request.data, intensity)
        requests.tryEmit(
            FeatureRequest(request.data, FxMetadata.FenroVelMetadata(request.localAsset, metadata.blendMode, intensity))
        )
    }

    /**
     * Marks the item as loading without selecting it, so the earlier selection stays until the
     * download succeeds.
     */
    override fun onStarted(request: DownloadRequest<FeatureItem>) =
        updateSelection(request.data, false, true)

    override fun onError(isCurrent: Boolean, request: DownloadRequest<FeatureItem>, exception: Exception) {
        // Recorded whether or not the download was current.
        loadResult.value = LoadResult.Failure(exception)
        updateSelection(request.data, false, false)
    }

    /**
     * Items are matched by effectElement equality. With selected true, the target is selected and
     * every other selected item is cleared; with false, the target keeps its own selection and the
     * others are untouched. A null loading keeps the old flag. Example: A is selected and B
     * starts, so B is loading and A stays selected; when B succeeds as current, B is selected and
     * not loading, and A is cleared.
     */
    private fun updateSelection(target: FeatureItem, selected: Boolean, loading: Boolean?) {
        items.value = items.value.map { item ->
            when {
                item.effectElement == target.effectElement ->
                    item.copy(isSelected = selected || item.isSelected, isLoading = loading ?: item.isLoading)
                selected && item.isSelected -> item.copy(isSelected = false)
                else -> item
            }
        }
    }

    companion object {
        /**
         * Also the effect group and the root of the local overlay folders.
         */
        private const val TAG = "fenrovel"
    }
}
