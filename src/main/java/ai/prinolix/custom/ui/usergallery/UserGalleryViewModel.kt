/*
 * Holds the gallery result and derives from it the selected album, that album's media and an error
 * message, each by LiveData map. Single-use Event wrappers carry picked URIs and close requests to
 * the fragment. fetchAllImages starts loading in viewModelScope, and onMediaSelected turns a
 * chosen Media into a pickedUriEvent.
 */
package ai.prinolix.custom.ui.usergallery

import albums.AlbumRepositoryImpl
import app.album.Album
import app.gallery.model.AlbumItem
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.album.Media
import app.preferences.PurchasePreferences
import app.slider.Resource
import selection.MediaSelectionListener
import app.ui.listeners.AlbumItemsMapper
import app.ui.listeners.ErrorMessageMapper
import app.ui.listeners.SelectedAlbumMapper
import app.ui.listeners.initializeGallery
import app.framework.utils.Event

class UserGalleryViewModel(
    repository: AlbumRepositoryImpl,
    purchasePreferences: PurchasePreferences
) : ViewModel(), MediaSelectionListener {

    val repository: AlbumRepositoryImpl = repository

    private val _state = MutableLiveData<Any>()

    /**
     * Source for album, media and errorMessage; map is lazy, so those values are computed only
     * while observed.
     */
    val photosResult = MutableLiveData<Resource<List<AlbumItem>>>()
    val photosResultLive: LiveData<Resource<List<AlbumItem>>>
        get() = photosResult
    /**
     * The album marked selected and its photos; no selected album gives an empty list.
     */
    val album: LiveData<Album?> = photosResult.map(SelectedAlbumMapper)
    /**
     * Chained off album, so it updates whenever photosResult emits a new value.
     */
    val media: LiveData<List<Media>> = album.map(AlbumItemsMapper)
    private val errorMessage: LiveData<String?> = photosResult.map(ErrorMessageMapper)


    /**
     * Wrapped in Event for the fragment's EventObserver.
     */
    val pickedUriEvent = MutableLiveData<Event<Uri>>()
    val pickedUriEvents: LiveData<Event<Uri>>
        get() = pickedUriEvent

    val closeEvent = MutableLiveData<Event<Boolean>>()
    val closeEvents: LiveData<Event<Boolean>>
        get() = closeEvent


    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared; the fragment
     * calls it in onViewCreated, so it runs again whenever the view is recreated.
     */
    fun fetchAllImages() {
        viewModelScope.launch {
            // The albums are set on the main thread; the media query itself runs on IO.
            initializeGallery(this@UserGalleryViewModel)
        }
    }

    override fun onMediaSelected(selected: Media) {
        // Setting value must happen on the main thread; both the camera callback and gallery
        // selection call this.
        pickedUriEvent.value = Event(selected.contentUri)
    }
}
