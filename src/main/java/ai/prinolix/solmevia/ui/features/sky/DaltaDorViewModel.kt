/*
 * Drives the sky and tone item list: a tap on an item either clears the effect, reports a premium
 * item, or downloads the item's asset through a download manager that calls back into this class.
 * The current list lives in featureList and also serves as the cache that getSelectionList reads;
 * when that is empty, the list is built from the repository and the mappers. Each change goes
 * through markSelected, which returns a new list that is then published wrapped in an Event.
 * Download callbacks update the loading flags and, on success, publish a FeatureRequest whose
 * metadata points at the downloaded local asset.
 */
package ai.prinolix.solmevia.ui.features.sky

import ai.prinolix.photoeditor.domain.models.EffectList
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.FeatureConst
import app.download2.DownloadManager
import app.download2.Converter as DownloadManagerFactory
import app.download2.DownloadRequest
import app.download2.Resolver as LocalAssetFactory
import app.framework.utils.Event
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sky.effects.SkyEffectMapper
import mapper.ToneEffectMapper
import app.metadata.SkyMetadata
import app.metadata.ToneMetadata
import asset.AssetTemplateLoader as SkyRepository
import app.sky2.SkyMetadata.BlendedSkyMetadata
import app.sky2.SkyMetadata.SkyEmptyMetadata
import app.sky2.SkyMetadata.SkyNoneMetadata
import app.sky2.SkyMetadata.SkyToneMetadata as ToneAssetMetadata
import app.sky2.FeatureRequest
import app.editor.items.SelectionAdapter

/**
 * A custom [androidx.lifecycle.ViewModel] for sky feature UI.
 */
class DaltaDorViewModel(
  initialKey: String,
  private val skyRepository: SkyRepository,
  private val skyEffectMapper: SkyEffectMapper,
  private val toneEffectMapper: ToneEffectMapper,
  private val assistedDownloadManagerFactory: DownloadManagerFactory<FeatureItem>,
  private val assistedLocalAssetFactory: LocalAssetFactory,
) : ViewModel(), SelectionAdapter.SelectionListener,
  DownloadManager.ManagerListener<FeatureItem> {

  // Key of the feature whose items are currently shown.
  var selectedKey: String? = null

  var isReady: Boolean = true

  /**
   * The factory receives this view model, so progress for every download request comes back
   * through onStarted, onError and onSuccess below.
   */
  private val downloadManager = assistedDownloadManagerFactory.transform(this)

  /**
   * Besides feeding the UI, the current content of this LiveData is what getSelectionList returns,
   * so each published list becomes the base for the next update.
   */
  private val _featureList = MutableLiveData<Event<List<FeatureItem>>>()
  val featureList = _featureList

  private val _featureRequest = MutableLiveData<FeatureRequest?>()
  val featureRequest = _featureRequest

  private val _messages = MutableLiveData<Event<String>>()
  val messages = _messages

  /**
   * Only onError posts here, and only while selectedKey is set.
   */
  private val _errors = MutableLiveData<Event<Exception>>()
  val errors = _errors

  /**
   * Serializes the read, mark and publish steps in onStarted and onSuccess, so one callback cannot
   * overwrite the other's update with a stale snapshot of the list.
   */
  private val listMutex = Mutex()

  /**
   * The body runs on IO, so every LiveData write in it uses postValue.
   */
  override fun onItemSelected(featureItem: FeatureItem) {
    viewModelScope.launch(Dispatchers.IO) {
      // Type ordinal 1 needs no download, ordinals 6 and 7 need the effect asset.
      when (featureItem.type) {
        EffectItemType.None -> {
          // A null key ends the coroutine without posting anything.
          val selectedKey = selectedKey ?: return@launch
          val selectionList = getSelectionList(selectedKey)

          // Example: with A selected, marking B with isSelected true and isLoading false yields A
          // unselected and B selected and not loading.
          _featureList.postValue(
            Event(selectionList.markSelected(featureItem, isSelected = true, isLoading = false))
          )
          _featureRequest.postValue(FeatureRequest(featureItem, SkyNoneMetadata))
        }
        EffectItemType.Asset, EffectItemType.EndAsset -> {
          val effect = featureItem.effectElement
          val parentTag = effect.parentTag

          // The metadata must match parentTag, or the cast throws and the coroutine fails; an
          // unknown tag stops here with nothing posted.
          val asset = when (parentTag) {
            "sky" -> {
              val metadata = effect.metadata as SkyMetadata
              if (metadata.isPremium) {
                // Premium items get an empty-metadata request and no download, and the list is
                // left unchanged.
                _featureRequest.postValue(
                  FeatureRequest(featureItem, SkyEmptyMetadata)
                )
                return@launch
              }
              metadata.asset
            }
            "tone" -> {
              val metadata = effect.metadata as ToneMetadata
              if (metadata.isPremium) {
                _featureRequest.postValue(
                  FeatureRequest(featureItem, SkyEmptyMetadata)
                )
                return@launch
              }
              metadata.asset
            }
            else -> return@launch
          }

          // Any tag other than these two has already ended the coroutine in the previous when.
          val category = when (parentTag) {
            "sky" -> FeatureConst.SKY_FEATURE
            "tone" -> FeatureConst.TONE_FEATURE
            else -> return@launch
          }

          // Example: with tag t1 and asset a.jpg on a system whose separator is "/", the remote
          // path is the category constant followed by /t1/a.jpg.
          val url = with(StringBuilder()) {
            append(category)
            append(File.separator)
            append(effect.tag)
            append(File.separator)
            append(asset)
            toString()
          }
          // The local path leaves out the category. For a tone item with tag t1 it is sky/tone/t1,
          // and resolve pairs it with the asset name.
          val uri = "sky${File.separator}$parentTag${File.separator}${effect.tag}"
          // Nothing is published here. The list and the request change only when the manager
          // reports back through the callbacks.
          downloadManager.download(
            DownloadRequest(
              data = featureItem,
              remotePath = url,
              localAsset = assistedLocalAssetFactory.resolve(uri, asset)
            )
          )
        }
        else -> {}
      }
    }
  }

  override fun onStarted(data: DownloadRequest<FeatureItem>) {
    val selectedKey = selectedKey ?: return
    // UNDISPATCHED starts the coroutine on the calling thread up to its first suspension, so it
    // asks for the mutex in the order the callbacks arrive.
    viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
      listMutex.withLock {
        val selectionList = getSelectionList(selectedKey)

        // Mark current selected resource as loading.
        val updatedList = selectionList.markSelected(
          filter = data.data,
          isLoading = true
        )

        // Setting the value synchronously on Main means featureList already holds this list before
        // the lock is released, so a waiting onSuccess builds on it.
        withContext(Dispatchers.Main) { _featureList.value = Event(updatedList) }
      }
    }
  }

  override fun onError(
    notifyCallbacks: Boolean,
    data: DownloadRequest<FeatureItem>,
    exception: Exception
  ) {
    // Without a key nothing happens: no stack trace, no error event and no list change.
    val selectedKey = selectedKey ?: return
    exception.printStackTrace()

    _errors.postValue(Event(exception))
    // This update neither takes the mutex nor publishes synchronously, because postValue applies
    // the list later.
    viewModelScope.launch(Dispatchers.IO) {
      val selectionList = getSelectionList(selectedKey)

      // Mark current selected resource as not loaded.
      val updatedList = selectionList.markSelected(data.data, isLoading = false)

      _featureList.postValue(Event(updatedList))
    }
  }

  override fun onSuccess(
    notifyCallbacks: Boolean,
    data: DownloadRequest<FeatureItem>
  ) {
    val selectedKey = selectedKey ?: return
    // This is the local asset resolved in onItemSelected, and it is captured before the coroutine
    // starts.
    val localAsset = data.localAsset

    viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
      listMutex.withLock {
        val selectionList = getSelectionList(selectedKey)

        // Mark current selected resource as loaded.
        val filter = data.data
        val updatedList = selectionList.markSelected(filter, isLoading = false)

        withContext(Dispatchers.Main) { _featureList.value = Event(updatedList) }
      }

      val feature = data.data
      // Listen success callback for resource.
      Log.d(TAG, "onDownloadSuccess: ${feature.effectElement.name}")
      // When notifyCallbacks is false, only the loading flag changes and no request is posted.
      if (notifyCallbacks) {
        // The branch follows the shown feature key rather than the item's parentTag. Any other key
        // posts no request.
        when (selectedKey) {
          "sky" -> {
            val metadata = feature.effectElement.metadata as SkyMetadata
            val flip = metadata.is3d
            val blend = metadata.blend
            val blendMetadata = BlendedSkyMetadata(
              assetPath = localAsset,
              blendMode = blend,
              is3d = flip
            )
            _featureRequest.postValue(FeatureRequest(feature, blendMetadata))
            // The callback runs in its own coroutine, so posting the request does not wait for it.
            viewModelScope.launch(Dispatchers.IO) {
              skyCallback(feature, this@DaltaDorViewModel)
            }
          }
          "tone" -> {
            val metadata = feature.effectElement.metadata as ToneMetadata
            val toneMetadata = ToneAssetMetadata(localAsset)
            _featureRequest.postValue(FeatureRequest(feature, toneMetadata))
            viewModelScope.launch(Dispatchers.IO) {
              toneCallback(feature, this@DaltaDorViewModel)
            }
          }
        }
      }
    }
  }

  /**
   * Changes the selection state of the passed list filters.
   *
   * @param filter The filter that needs to be marked current selected.
   * @param isSelected Determines whether the passed filter is selected or not.
   * Default value False.
   * @param isLoading Determines whether the passed filter is loading or not.
   * Null keeps the current state.
   * @return new selection list.
   */
  internal fun List<FeatureItem>.markSelected(
    filter: FeatureItem,
    isSelected: Boolean = false,
    isLoading: Boolean? = null
  ): ArrayList<FeatureItem> {

    val updatedSelectionList = ArrayList<FeatureItem>(size)

    forEach {
      // Items are matched by tag and name rather than identity, so a copy of the tapped item still
      // matches.
      val updatedFilter = when {
        (it.effectElement.tag == filter.effectElement.tag && it.effectElement.name == filter.effectElement.name) -> {
          it.copy(
            isSelected = it.isSelected || isSelected,
            isLoading = isLoading ?: it.isLoading
          )
        }
        // Another item is deselected only when this call selects something. Example: marking B
        // with isSelected false leaves A selected.
        it.isSelected && isSelected -> {
          it.copy(isSelected = false)
        }
        else -> it
      }
      updatedSelectionList.add(updatedFilter)
    }
    return updatedSelectionList
  }

  /**
   * Provides list of filter to feature either from cache or create.
   */
  internal suspend fun getSelectionList(selectedKey: String): List<FeatureItem> {
    // Returns the cached selection list if found.
    // Else creates a new list from the repository and returns it.
    return featureList.value?.content ?: run {
      val selectionList = mutableListOf<FeatureItem>()

      // The tone list always starts with a default entry ahead of the repository items.
      when (selectedKey) {
        "tone" -> selectionList.add(
          FeatureItem.createDefault("tone")
        )
      }

      // Each loaded entry is cast to EffectList. Keys other than sky and tone add nothing, so the
      // result is an empty list.
      skyRepository.load(selectedKey).forEach {
        when (selectedKey) {
          "sky" -> selectionList.addAll(skyEffectMapper.buildEffectList(it as EffectList))
          "tone" -> selectionList.addAll(toneEffectMapper.buildEffectList(it as EffectList))
        }
      }
      // The built list is not stored here; it becomes the cache only once a caller publishes it to
      // featureList.
      selectionList
    }
  }

  companion object {
    private const val TAG = "BackdropFeatureViewModel"
  }
}
