/*
 * Keeps the filter list and the current filter choice for a filter screen, and listens to the
 * DownloadManager it creates. Download callbacks rewrite the list through updateSelection, and a
 * selected success also updates filterRequest and emits a FeatureRequest. Until getFeatureList
 * fills the list, callbacks find no item to update.
 */
package filter.ui

import ai.prinolix.photoeditor.domain.models.EffectList
import android.content.Context
import app.assets2.JsonAssetLoader
import app.download2.DownloadManager
import app.download2.DownloadRequest as DownloadRequest2
import app.download2.Resolver
import app.effects.FilterItemMapper
import app.feature.FilterMetadata as FeatureParams
import app.feature.FeatureRequest
import app.feature.FilterStateModel
import app.feature.effect.FeatureItem
import app.filter.metadata.FilterMetadata
import filter.state.LoadResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class FilterUIRepository(
    private val context: Context,
    private val assetSource: JsonAssetLoader,
    val effectMapper: FilterItemMapper,
    val assistedLocalAssetFactory: Resolver,
) : DownloadManager.ManagerListener<FeatureItem> {
    private val _filtersFlow = MutableStateFlow<List<FeatureItem>>(emptyList())
    val filtersFlow: StateFlow<List<FeatureItem>> = _filtersFlow

    var filterRequest: FilterStateModel

    /**
     * Starts from the default filter item; intensity stays null when that item's metadata is not
     * FilterMetadata.
     */
    init {
        val filterItem = FeatureItem.createDefault("filter")
        val filterMetadata = filterItem.effectElement.metadata as? FilterMetadata
        filterRequest = FilterStateModel(
            featureItem = filterItem,
            intensity = filterMetadata?.defaultIntensity,
        )
    }

    /**
     * No replay and one DROP_OLDEST slot make tryEmit always succeed: a newer request replaces one
     * not yet collected, and collectors that subscribe later miss earlier ones.
     */
    private val _filterUiRequest = MutableSharedFlow<FeatureRequest>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val filterUiRequest: SharedFlow<FeatureRequest> = _filterUiRequest

    private val _loadResult = MutableStateFlow<LoadResult>(LoadResult.Initial)
    val loadResult: StateFlow<LoadResult> = _loadResult

    /**
     * Receives this repository as its listener; its callbacks are the three overrides below.
     */
    val pagedItems = DownloadManager<FeatureItem>(context.applicationContext, this)

    /** Requests the screen sends itself (none, premium); collectors see them with the others. */
    val requests: MutableSharedFlow<FeatureRequest> get() = _filterUiRequest

    // The names the filter screen uses for the members above.
    var state: FilterStateModel by this::filterRequest
    val filtersState: MutableStateFlow<List<FeatureItem>> get() = _filtersFlow
    val assetFactory: Resolver get() = assistedLocalAssetFactory
    val downloadManager: DownloadManager<FeatureItem> get() = pagedItems

    /** What each request asks the screen to apply. */
    val appliedFilter: Flow<FeatureParams> get() = filterUiRequest.map { it.metadata }


    override fun onSuccess(selected: Boolean, data: DownloadRequest2<FeatureItem>) {
        val targetItem = data.data
        updateSelection(
            targetItem = targetItem,
            isSelected = selected,
            isLoading = false,
        )
        if (selected) {
            filterRequest = filterRequest.copy(featureItem = targetItem)
            // Fallback order is the current request's intensity, then the item's FilterMetadata
            // default, then 25. The chosen value is not written back into filterRequest.
            val intensity = filterRequest.intensity
                ?: (targetItem.effectElement.metadata as? FilterMetadata)?.defaultIntensity
                ?: 25
            _filterUiRequest.tryEmit(FeatureRequest(targetItem,
                FeatureParams.AssetMetadata(data.localAsset, intensity)))
        }
    }

    /**
     * Only sets loading; passing false for selection leaves every item's selection unchanged.
     */
    override fun onStarted(data: DownloadRequest2<FeatureItem>) {
        updateSelection(
            targetItem = data.data,
            isSelected = false,
            isLoading = true,
        )
    }

    /**
     * Clears loading without changing selection; loadResult stays Failure even after a later
     * success.
     */
    override fun onError(
        selected: Boolean,
        data: DownloadRequest2<FeatureItem>,
        e: Exception,
    ) {
        e.printStackTrace()
        _loadResult.value = LoadResult.Failure(e)
        updateSelection(
            targetItem = data.data,
            isSelected = false,
            isLoading = false,
        )
    }

    /**
     * Replaces the whole list with the default item first, so selection and loading flags set
     * earlier are lost.
     */
    suspend fun getFeatureList(key: String) {
        val filters = arrayListOf<FeatureItem>()
        filters.add(FeatureItem.createDefault("filter"))
        val itemResult = assetSource.load(null)
        // A loaded entry that is not an EffectList throws here, and _filtersFlow keeps its old
        // value.
        itemResult.forEach { items ->
            filters.addAll(effectMapper.invoke(items as EffectList))
        }
        _filtersFlow.value = filters
    }

    /**
     * Matches items by effectElement equality. With isSelected true, every match becomes selected
     * and any other selected item is cleared, so [A selected, B] with target B gives [A, B
     * selected]. With false, no selection changes. A null isLoading keeps each match's flag.
     */
    fun updateSelection(
        targetItem: FeatureItem,
        isSelected: Boolean,
        isLoading: Boolean?,
    ) {
        // Create a new list with the updated items
        val updatedList = _filtersFlow.value.map { item ->
            if (item.effectElement == targetItem.effectElement) {
                item.copy(
                    isSelected = if (isSelected) true else item.isSelected,
                    isLoading = isLoading ?: item.isLoading
                )
            } else if (item.isSelected && isSelected) {
                item.copy(isSelected = false)
            } else {
                item
            }
        }

        // Assigning a new list makes the StateFlow emit; an equal list, as when nothing matched,
        // emits nothing.
        _filtersFlow.value = updatedList
    }

    companion object
}
