/*
 * Keeps the gallery screen's state as LiveData: device albums wrapped in a Resource, the demo
 * image list with each item's download state, and one-shot events for toasts and chosen URIs. It
 * is the ResultCallback for a picked Media and the listener for demo image downloads, and both
 * paths rebuild lists by copying items. currentImage and selectedItem link the callbacks: a
 * download outcome changes isLoading or emits a URI only when it matches currentImage, and picking
 * a gallery photo clears currentImage. When selectableImages is false, a pick or a finished
 * current download emits its URI at once; when true, it is marked as selected.
 */
package ai.prinolix.photoeditor.home.gallery.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.download2.Converter
import app.download2.DownloadManager
import app.download2.DownloadRequest
import app.download2.Resolver
import app.config.RemoteConfigManager
import app.editing.session.EditingSession
import app.framework.utils.Event
import app.gallery.demo.DemoImageLoader
import app.gallery.demo.MediaStoreAlbumSource
import app.gallery.demo.SettingsFlowProvider
import app.gallery.demo.SettingsFlowSource
import app.gallery.support.AlbumMediaMapper
import app.gallery.support.ErrorMessageMapper
import app.gallery.support.InitializeSuspendLambda
import app.gallery.support.LoadDemoImagesSuspendLambda
import app.gallery.support.SelectedAlbumFinder
import app.media.model.Media
import app.preferences.PurchasePreferences
import app.slider.Resource
import app.slider.getData
import app.slider.map
import demo.media.AlbumUiModel
import demo.media.DemoMediaUiModel
import events.ResultCallback
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryViewModel(
    private val context: Context,
    session: EditingSession,
    galleryRepository: MediaStoreAlbumSource,
    settingsFlowProvider: SettingsFlowProvider,
    val imageStore: DemoImageLoader,
    purchasePreferences: PurchasePreferences,
    private val assistedDownloadManagerFactory: Converter<DemoMediaUiModel>,
    val localAssetFactory: Resolver,
    remoteConfig: RemoteConfigManager
) : ViewModel(), ResultCallback, DownloadManager.ManagerListener<DemoMediaUiModel> {

    val settingsFlowSource: SettingsFlowSource = settingsFlowProvider

    val imageGroupsResult = MutableLiveData<Resource<List<AlbumUiModel>>>()
    val imageGroups: LiveData<Resource<List<AlbumUiModel>>> = imageGroupsResult

    /**
     * Both derived values recompute whenever imageGroupsResult is set, because LiveData.map
     * follows its source.
     */
    val imageGroupsTransformed = imageGroups.map(SelectedAlbumFinder)
    val imageGroupsCount = imageGroupsTransformed.map(AlbumMediaMapper)

    /** The empty state: why no photos are listed (no permission, no media), or null. */
    val emptyMessage = imageGroups.map(ErrorMessageMapper)

    /**
     * Written by onError and by launchCatching.
     */
    private val errorMessage = MutableLiveData<Event<String>>()
    val toastMessage: LiveData<Event<String>> = errorMessage

    /**
     * The same object is exposed as enabledState; it is set true after a selection or a finished
     * current download, and false when the current download fails.
     */
    val isLoading = MutableLiveData(false)
    val enabledState: LiveData<Boolean> = isLoading

    private val uriEvent = MutableLiveData<Event<Uri>>()
    val resultUri: LiveData<Event<Uri>> = uriEvent

    val booleanEvent = MutableLiveData<Event<Boolean>>()
    val popupDismissed: LiveData<Event<Boolean>> = booleanEvent

    val images = MutableLiveData<List<DemoMediaUiModel>>()
    val demoMedia: LiveData<List<DemoMediaUiModel>> = images

    /**
     * Built by handing this view model, which implements the manager's listener interface, to the
     * factory.
     */
    val downloadManager = assistedDownloadManagerFactory.transform(this)

    /**
     * Set only by onResult in selectable mode.
     */
    var selectedItem: Media? = null

    /**
     * Read once at construction; it decides between emitting a URI at once and marking a
     * selection.
     */
    val selectableImages: Boolean =
        remoteConfig.remoteConfig.getBoolean("gallery_item_selectable")

    /**
     * The demo item whose download outcome drives URI emission and isLoading; onResult sets it to
     * null.
     */
    var currentImage: DemoMediaUiModel? = null

    override fun onStarted(data: DownloadRequest<DemoMediaUiModel>) {

    }

    /**
     * Example: images are [A, B], B finishes and currentImage is B, so B gets state 1, a file URI
     * and isSelected true, A is deselected, and then B's file URI is emitted (non-selectable mode)
     * and isLoading becomes true.
     */
    override fun onSuccess(flag: Boolean, data: DownloadRequest<DemoMediaUiModel>) {
        viewModelScope.launch {
        val currentImages = images.value
        val newImages = currentImages?.map {
            val result = data.localAsset
            val downloadData = data.data
            if (it.id == downloadData.id) {
                val isSelected = currentImage?.let {
                    downloadData.id == it.id
                } ?: false
                // state 1 marks a finished download
                it.copy(state = 1, localMediaUri = Uri.fromFile(File(result.filePath)).toString(), isSelected = isSelected).also {
                    // Points currentImage at the finished copy when that item is the current image,
                    // so the check below compares against this copy.
                    if (isSelected) currentImage = it
                }
            } else it.copy(isSelected = false)
        }
        // Set directly because viewModelScope runs on the main thread; a null list stays null.
        images.value = newImages

        // Compares ids, so it still matches after currentImage was swapped for the updated copy
        // above.
        currentImage?.let {
            if (data.data.id == it.id) {
                if (!selectableImages) {
                    val result = data.localAsset
                    val uri = Uri.fromFile(File(result.filePath))
                    emitUri(uri = uri)
                }
                isLoading.postValue(true)
            }
        }
        }
    }

    override fun onError(flag: Boolean, data: DownloadRequest<DemoMediaUiModel>, e: Exception) {
        viewModelScope.launch {
        // Posted for every failed request, whether or not it is the current image.
        errorMessage.postValue(Event("Something went wrong on downloading demo images"))
        currentImage?.let {
            if (data.data.id == it.id) {

                isLoading.postValue(false)
            }
        }
        // The failed item gets state 3, and every item, failed or not, is deselected.
        val currentImages = images.value
        val newImages = currentImages?.map {
            val downloadData = data.data
            if (it.id == downloadData.id) {
                // state 3 marks a failed download
                it.copy(state = 3, isSelected = false)
            } else it.copy(isSelected = false)
        }
        images.value = newImages
        }
    }

    override fun onResult(selected: Media) {
        if (!selectableImages) {
            emitUri(selected.contentUri)
        } else {
            // Runs only when imageGroups holds data; otherwise nothing changes, not even
            // selectedItem.
            imageGroups.value?.getData()?.let {
                val newAlbums = it.map {
                    if (it.isSelected) {
                        val newAlbum = it.album
                        val newMedia = newAlbum.mediaList.map { media ->
                            if (media.name == selected.name && media.path == selected.path && media.datetime == selected.datetime) {
                                media.copy(selected = true)
                            } else media.copy(selected = false)
                        }
                        val finalAlbum = newAlbum.withMediaList(newMedia.toList())
                        it.copy(album = finalAlbum)
                    } else {
                        val newAlbum = it.album
                        val newMedia = newAlbum.mediaList.map { media ->
                            media.copy(selected = false)
                        }
                        val finalAlbum = newAlbum.withMediaList(newMedia.toList())
                        it.copy(album = finalAlbum)
                    }
                }
                // Builds the new value by mapping the current Resource to newAlbums; the non-null
                // assertion holds because getData just returned data from it.
                imageGroupsResult.postValue(imageGroups.value!!.map {
                    newAlbums
                })

                // Clearing demo selections and currentImage means a later download for that demo
                // item no longer emits a URI or changes isLoading.
                images.postValue(images.value?.map { item ->
                    item.copy(isSelected = false)
                })
                selectedItem = selected
                currentImage = null
                isLoading.postValue(true)
            }

        }
    }

    fun emitUri(uri: Uri) {
        // postValue allows calls from any thread, but several posts before the main thread runs
        // keep only the last.
        uriEvent.postValue(Event(uri))
    }

    /**
     * Runs [block] in this view model's scope; a failure is shown as a toast instead of ending
     * the app.
     */
    fun launchCatching(block: suspend GalleryViewModel.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the job still stops it and is not shown
            // as an error.
            throw e
        } catch (e: Exception) {
            errorMessage.value = Event(e.message ?: "Something went wrong")
        }
    }

    /** Publishes the device albums, see [InitializeSuspendLambda]. */
    suspend fun initialize() = InitializeSuspendLambda(this)

    /** Publishes the demo images of the feature chosen on Home. */
    suspend fun loadDemoImages(feature: String) = LoadDemoImagesSuspendLambda(this, feature)
}
