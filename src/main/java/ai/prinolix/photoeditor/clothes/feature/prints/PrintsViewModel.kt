/*
 * Keeps the list of print items shown on the clothes screen and moves items through selection and
 * download. A tap enters onItemSelected, which either posts a status to events or hands a request
 * to the download manager, which then calls back onStarted, onSuccess or onError. Each callback
 * rebuilds the list with applyDownloadState under a mutex and publishes it on the main thread, so
 * concurrent callbacks apply one after another to the latest list. The list is read from the
 * repository only while features holds no value.
 */
package ai.prinolix.photoeditor.clothes.feature.prints

import ai.prinolix.photoeditor.domain.models.EffectList
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.download2.Converter
import app.download2.DownloadManager
import app.download2.DownloadRequest
import app.download2.Resolver
import app.effects.PrintsDataRepository
import app.feature.effect.EffectItemType
import app.effects.PrintsMetadata
import app.feature.effect.FeatureItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import result.ClothesResult
import result.ItemStatus
import app.editor.items.SelectionAdapter.SelectionListener

/**
 * Acts both as the adapter's selection listener and as the download manager's listener; the
 * manager is built by passing this instance to the converter.
 */
class PrintsViewModel(
    key: String?,
    val effectRepository: PrintsDataRepository,
    val effectMapper: PrintsItemMapper,
    private val downloadManagerFactory: Converter<FeatureItem>,
    private val localAssetFactory: Resolver,
) : ViewModel(), SelectionListener, DownloadManager.ManagerListener<FeatureItem> {

    val mutableFeatures = MutableLiveData<Event<List<FeatureItem>>>()
    val features: LiveData<Event<List<FeatureItem>>> = mutableFeatures

    private val mutableEvents = MutableLiveData<ClothesResult>()
    val events: LiveData<ClothesResult> = mutableEvents

    private val mutableError = MutableLiveData<Event<Exception>>()
    val error: LiveData<Event<Exception>> = mutableError

    /**
     * Built once from this view model; every download request made in onItemSelected goes through
     * it.
     */
    private val downloadManager = downloadManagerFactory.transform(this)

    /**
     * Serializes the read, rewrite and publish of the list so one callback's update cannot
     * overwrite another's.
     */
    private val featuresLock = Mutex()

    private suspend fun updateFeatures(
        data: FeatureItem,
        selected: Boolean,
        loading: Boolean?,
    ) {
        // The read, rewrite and publish all stay inside the lock; assigning value directly
        // requires the main thread, hence the switch.
        featuresLock.withLock {
            val items = getPrints()
            val newList = applyDownloadState(items, data, selected, loading)
            withContext(Dispatchers.Main) {
                mutableFeatures.value = Event(newList)
            }
        }
    }

    private suspend fun getPrints(): List<FeatureItem> {
        // Reuses the last published list; only when nothing has been published does it load every
        // list from the repository and map each to items, in order.
        return mutableFeatures.value?.content ?: kotlin.run {
            val list = mutableListOf<FeatureItem>()
            effectRepository.load(key = null).map {
                list += effectMapper.toEffectItems(it as EffectList)
            }
            list
        }
    }

    fun applyDownloadState(
        list: List<FeatureItem>,
        data: FeatureItem,
        selected: Boolean,
        loading: Boolean?,
    ): List<FeatureItem> {
        val items = mutableListOf<FeatureItem>()

        // Example: with [A selected, B], data B, selected true and loading false, the result is [A
        // unselected, B selected and not loading].
        list.forEach { featureItem ->
            if (featureItem.effectElement.tag == data.effectElement.tag &&
                featureItem.effectElement.name == data.effectElement.name
            ) {
                // A null loading keeps the item's current flag, and selected false never clears an
                // existing selection.
                items += featureItem.copy(
                    isSelected = if (selected) true else featureItem.isSelected,
                    isLoading = loading ?: featureItem.isLoading
                )
            } else if (featureItem.isSelected && selected) {
                items += featureItem.copy(
                    isSelected = false
                )
            } else {
                items += featureItem
            }
        }

        return items
    }

    override fun onSuccess(isCallback: Boolean, request: DownloadRequest<FeatureItem>) {
        // Selects the item and clears loading; the Downloaded event is posted only for callback
        // requests, after the list has been updated.
        viewModelScope.launch(Dispatchers.Default) {
            updateFeatures(request.data, true, false)

            Log.d("PrintsViewModel", "onDownloadSuccess: ${request.data.effectElement.name}")

            if (isCallback) {
                mutableEvents.postValue(
                    ClothesResult(
                        request.data,
                        ItemStatus.Downloaded(request.localAsset)
                    )
                )
            }
        }
    }

    override fun onStarted(request: DownloadRequest<FeatureItem>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Marks the item as loading without changing its selection.
            updateFeatures(request.data, false, true)
        }
    }

    override fun onError(isCallback: Boolean, request: DownloadRequest<FeatureItem>, error: Exception) {
        error.printStackTrace()

        // The error is posted at once; the list update that clears loading runs afterwards on the
        // background dispatcher.
        mutableError.postValue(Event(error))

        viewModelScope.launch(Dispatchers.Default) {
            updateFeatures(request.data, false, false)
        }
    }

    override fun onItemSelected(data: FeatureItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // Dispatches on the position of the item's type constant
            when (data.type) {
                EffectItemType.Label -> {
                    mutableEvents.postValue(ClothesResult(data, ItemStatus.Selected))
                }

                // Labels only report selection, both asset types may download, and any other type
                // is ignored.
                EffectItemType.Asset, EffectItemType.EndAsset -> {
                    val effect = data.effectElement
                    val metadata = effect.metadata as PrintsMetadata

                    // Premium prints are never downloaded; the screen receives Locked instead.
                    if (metadata.isPremium) {
                        mutableEvents.postValue(ClothesResult(data, ItemStatus.Locked))
                        return@launch
                    } else {
                        val separator = File.separator
                        val parentPath = "clothes${separator}${effect.tag}"

                        // With tag shirt, asset a.png and a slash separator, the url is
                        // clothes/shirt/a.png, and the local path is resolved under parent
                        // clothes/shirt.
                        val url = "clothes" +
                                separator + effect.tag + separator + metadata.asset

                        val path = localAssetFactory.resolve(parentPath, metadata.asset)
                        downloadManager.download(DownloadRequest(data, url, path))
                    }
                }
                else -> Unit
            }
        }
    }

    /** The prints list as shown, loaded from the asset on first use. */
    suspend fun fetchFeatures(): List<FeatureItem> = getPrints()
}
