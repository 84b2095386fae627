/*
 * Loads the preview image and reports progress through LiveData. For Gallery sources the photo's
 * own image path is posted as success at once. For other sources it builds a download request for
 * a local file named after the photo id under the feature's "custom" folder. The view model is the
 * listener of the download manager it creates, turning onStarted, onSuccess and onError into
 * Loading, Success and Error states. configs must be assigned before getImage runs, and the close
 * and origin events are sent wrapped in Event.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b0.ConfigRepository
import b0.DefaultConfigRepository
import app.preferences.PurchasePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.download2.Converter
import app.download2.DownloadManager
import app.download2.DownloadRequest
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import preview.AddToRecentCoroutine
import app.download2.Resolver
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import java.io.File

class PreviewViewModel(
    name: String,
    configRepository: DefaultConfigRepository,
    private val assistedDownloadManagerFactory: Converter<PhotoBO>,
    private val assistedLocalAssetFactory: Resolver,
    val purchasePreferences: PurchasePreferences,
) : ViewModel(), DownloadManager.ManagerListener<PhotoBO> {

    val configRepository: ConfigRepository = configRepository

    private val pendingRequests = DebouncedRunner()

    lateinit var configs: CustomConfig

    /**
     * The converter builds the manager with this view model as its listener, so download callbacks
     * come back to the overrides below.
     */
    private val downloadManager: DownloadManager<PhotoBO> = assistedDownloadManagerFactory.transform(this)

    val closeEventMutable = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = closeEventMutable

    val originEventMutable = MutableLiveData<Event<String>>()
    val originEvent: LiveData<Event<String>> = originEventMutable

    private val stateMutable = MutableLiveData<PreviewState>()
    val state: LiveData<PreviewState> = stateMutable

    fun getImage(photo: PhotoBO) {
        // This runs off the main thread, so every state update uses postValue rather than setting
        // value.
        viewModelScope.launch(Dispatchers.Default) {
            if (configs.source == CustomSourceType.Gallery) {
                // the photo's path is shown as-is, without downloading
                stateMutable.postValue(PreviewState.Success(photo.image))
            } else {
                // For example, id 42 with featureId "backdrop" resolves "42.jpg" in
                // "backdrop/custom".
                val fileName = "${photo.id}.jpg"
                val filePath = configs.featureId + File.separator + "custom"
                val localAsset = assistedLocalAssetFactory.resolve(filePath, fileName)
                val downloadRequest = DownloadRequest(
                    data = photo,
                    remotePath = photo.image,
                    localAsset = localAsset
                )
                downloadManager.download(downloadRequest)
            }
        }
    }

    /**
     * "Use": a premium image asks for premium while unpaid; any other is stored as recent and the
     * screen closes with it (see [AddToRecentCoroutine]).
     */
    fun addToRecentAndExit(photo: PhotoBO, configs: CustomConfig) {
        viewModelScope.launch { AddToRecentCoroutine(photo, configs, this@PreviewViewModel)() }
    }

    fun onUseClicked() {
        // Setting value directly requires the main thread; the fragment's closeEvent observer then
        // sends the result and closes.
        closeEventMutable.value = Event(Unit)
    }

    override fun onSuccess(fromCache: Boolean, data: DownloadRequest<PhotoBO>) {
        // Success carries the local asset's file path, not the remote path, so the fragment loads
        // the downloaded copy.
        stateMutable.postValue(PreviewState.Success(data.localAsset.filePath))
    }

    override fun onStarted(data: DownloadRequest<PhotoBO>) {
        stateMutable.postValue(PreviewState.Loading)
    }

    override fun onError(fromCache: Boolean, data: DownloadRequest<PhotoBO>, e: Exception) {
        e.printStackTrace()
        stateMutable.postValue(PreviewState.Error(e))
    }

}
