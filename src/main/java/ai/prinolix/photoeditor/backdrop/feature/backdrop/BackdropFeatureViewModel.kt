/*
 * Builds the list of backdrop items from a repository, publishes it through LiveData wrapped in
 * Event, and turns item taps into either a premium action or an asset download. The download
 * callbacks rebuild the item states from the last published list under a mutex on the Default
 * dispatcher, then publish the result on Main. A successful download for a selected item also
 * emits a FeatureRequest with the local asset and blend mode, plus a one-time unlock event.
 */
package ai.prinolix.photoeditor.backdrop.feature.backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.data.BackdropEffectItem
import ai.prinolix.photoeditor.domain.models.EffectList
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backdrop.data.BackdropMetadata
import app.backdrop.data.CallbackListHolder
import effects.EffectItemSource
import provider.DataProvider
import app.download2.Converter
import app.download2.DownloadManager
import app.download2.DownloadRequest as DownloadRequest2
import app.download2.Resolver
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.editor.items.SelectionAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.filter.metadata.LabelMetadata
import app.backdrop3.FeatureRequest
import app.backdrop3.Metadata2
import app.secrets.Secrets

/**
 * Acts as both the selection listener for the item adapter and the listener for its own download
 * manager, so taps start downloads here and download progress comes back here.
 */
class BackdropFeatureViewModel(
    key: String,
    val effectsRepository: DataProvider<Any?, List<EffectItemSource>>,
    val assetMapper: CallbackListHolder,
    val assistedDownloadManagerFactory: Converter<FeatureItem>,
    val assistedLocalAssetFactory: Resolver,
) : ViewModel(), SelectionAdapter.SelectionListener, DownloadManager.ManagerListener<FeatureItem> {

    /**
     * featureItems and mutableFeatureItems are the same object, and both are public.
     */
    val mutableFeatureItems = MutableLiveData<Event<List<FeatureItem>>>()
    val featureItems: MutableLiveData<Event<List<FeatureItem>>> = mutableFeatureItems

    private val mutableAssetAction = MutableLiveData<FeatureRequest>()
    val assetAction: MutableLiveData<FeatureRequest> = mutableAssetAction

    private val mutableError = MutableLiveData<Event<Exception>>()
    val error: MutableLiveData<Event<Exception>> = mutableError

    private val mutableFeatureUnlock = MutableLiveData<Event<String>>()
    val featureUnlock: MutableLiveData<Event<String>> = mutableFeatureUnlock

    /**
     * Set to false only by the first successful download of a selected item, so the unlock event
     * is posted at most once per view model.
     */
    var firstLoad = true

    /**
     * Serializes each read of the current list, rebuild and publish in the three download
     * callbacks, so two callbacks cannot both start from the same old list and overwrite each
     * other's change.
     */
    private val itemsMutex = Mutex()

    /**
     * The manager is created with this view model as its listener, so onStarted, onSuccess and
     * onError below receive its callbacks.
     */
    private val downloadManager: DownloadManager<FeatureItem> = assistedDownloadManagerFactory.transform(this)

    override fun onSuccess(
        isSelected: Boolean, request: DownloadRequest2<FeatureItem>,
    ) {
        // Marks the downloaded item as selected and not loading; updateItemStates also clears the
        // selection of every other item.
        viewModelScope.launch(Dispatchers.Default) { itemsMutex.withLock {
            val items = updateItemStates(
                featureItems = buildFeatureItems(),
                featureItem = request.data,
                isSelected = true,
                isLoading = false
            )
            // setValue must run on the main thread, and waiting here inside the lock means the
            // next callback's buildFeatureItems already sees this list.
            withContext(Dispatchers.Main) { mutableFeatureItems.value = Event(items) }

            request.data.let { featureItem ->
                Log.d("BackdropFeatureViewModel", "onDownloadSuccess: ${featureItem.effectElement.name}")
                // The list entry is marked selected whatever the flag is, but the asset action and
                // unlock are emitted only when the callback reports isSelected.
                if (isSelected) {
                    val metadata = featureItem.effectElement.metadata as BackdropMetadata
                    mutableAssetAction.postValue(
                        FeatureRequest(featureItem, Metadata2.BackdropMetadata(request.localAsset, metadata.blendMode))
                    )
                    if (firstLoad) {
                        firstLoad = false
                        mutableFeatureUnlock.postValue(Event("backdrop"))
                    }
                }
            }
        } }
    }

    /**
     * Passing isSelected = false leaves every selection as it is and only sets the loading flag on
     * the matching item.
     */
    override fun onStarted(request: DownloadRequest2<FeatureItem>) {
        viewModelScope.launch(Dispatchers.Default) { itemsMutex.withLock {
            val items =
                    updateItemStates(
                            featureItems = buildFeatureItems(),
                            featureItem = request.data,
                            isSelected = false,
                            isLoading = true
                    )
            withContext(Dispatchers.Main) { mutableFeatureItems.value = Event(items) }
        } }
    }

    /**
     * The error is posted at once, before the list update that clears the item's loading flag.
     */
    override fun onError(
        isSelected: Boolean, request: DownloadRequest2<FeatureItem>, error: Exception
    ) {
        error.printStackTrace()
        mutableError.postValue(Event(error))

        viewModelScope.launch(Dispatchers.Default) { itemsMutex.withLock {
            val items =
                    updateItemStates(
                            featureItems = buildFeatureItems(),
                            featureItem = request.data,
                            isSelected = false,
                            isLoading = false
                    )
            withContext(Dispatchers.Main) { mutableFeatureItems.value = Event(items) }
        } }
    }

    override fun onItemSelected(
        featureItem: FeatureItem
    ) {
        // Only asset entries react to a tap; label entries fall through to Unit.
        viewModelScope.launch(Dispatchers.Default) {
            when (featureItem.type) {
                EffectItemType.Asset, EffectItemType.EndAsset -> {
                    val effectElement = featureItem.effectElement
                    val metadata = effectElement.metadata as BackdropMetadata
                    // A premium item emits an action with DefaultMetadata and downloads nothing.
                    if (metadata.isPremium) {
                        mutableAssetAction.postValue(
                            FeatureRequest(featureItem, Metadata2.DefaultMetadata)
                        )
                    } else {
                        // For tag "nature" and asset "a.jpg" with "/" as the separator, this gives
                        // filterUrl/nature/a.jpg, and the local target is resolved from
                        // backdrop/nature and a.jpg.
                        val hostAssetFile = "${Secrets.filterUrl}" +
                                "${File.separator}${effectElement.tag}" +
                                "${File.separator}${metadata.asset}"
                        val localAssetFile =
                            "backdrop${File.separator}${effectElement.tag}"
                        val assetPath = assistedLocalAssetFactory.resolve(localAssetFile, metadata.asset)
                        downloadManager.download(
                            DownloadRequest2(featureItem, hostAssetFile, assetPath)
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns the published list when one exists, so each state update builds on the previous one;
     * the repository is read only while nothing has been published.
     */
    suspend fun buildFeatureItems(): List<FeatureItem> {
        // Use currently available items
        featureItems.value?.content?.let { return it }

        // Load effects from the repository
        val items = mutableListOf<FeatureItem>()
        val effects = effectsRepository.load(null)

        effects.forEach { effect ->
            val effectList = effect as EffectList

            // Add the label item.
            val effectItems = mutableListOf<FeatureItem>()

            val labelMetadata = LabelMetadata(effectList.background)
            val effectLabel = FeatureEffect("backdrop", effectList.tag,
                effectList.name, labelMetadata)
            // Every group starts with a label entry, so an empty group still produces one label.
            effectItems.add(FeatureItem(EffectItemType.Label, effectLabel))

            effectList.items.forEachIndexed { index, effectItem ->
                val backdropItem = effectItem as BackdropEffectItem

                // For a group of three items, indexes 0 and 1 become Asset and index 2 becomes
                // EndAsset.
                val type = if (index == effectList.items.size - 1) {
                    EffectItemType.EndAsset
                } else {
                    EffectItemType.Asset
                }

                // Subscribers see every item as non-premium, but because the published list is
                // reused, the subscription is checked only when the list is built from the
                // repository.
                val metadata = BackdropMetadata(
                    defaultIntensity = backdropItem.intensity,
                    background = effectList.background,
                    blendMode = backdropItem.blendMode,
                    asset = backdropItem.asset,
                    thumb = backdropItem.thumb,
                    remoteThumbDir = "${Secrets.filterUrl}/${effectList.tag}",
                    localThumbDir = "backdrop${File.separator}${effectList.tag}",
                    isPremium = if (assetMapper.purchasePreferences.isSubscribed()) false else backdropItem.isPremium
                )

                val assetEffect = FeatureEffect("backdrop", effectList.tag,
                    effectItem.name, metadata)
                effectItems.add(FeatureItem(type, assetEffect))
            }

            items.addAll(effectItems)
        }

        return items
    }

    companion object {

        /**
         * Items are matched by tag and name, not by identity, so copies from an older list still
         * match; a null isLoading keeps each item's current loading flag.
         */
        private fun updateItemStates(
            featureItems: List<FeatureItem>,
            featureItem: FeatureItem,
            isSelected: Boolean,
            isLoading: Boolean? = null,
        ) = featureItems.map { item ->
            when {
                item.effectElement.tag == featureItem.effectElement.tag &&
                        item.effectElement.name == featureItem.effectElement.name -> {
                    item.copy(
                        isSelected = if (isSelected) true else item.isSelected,
                        isLoading = isLoading ?: item.isLoading,
                    )
                }
                // While selecting, any other item that was selected is deselected, so the new
                // selection replaces the old one.
                item.isSelected && isSelected -> item.copy(isSelected = false)
                else -> item
            }
        }.toCollection(ArrayList())

    }
}
