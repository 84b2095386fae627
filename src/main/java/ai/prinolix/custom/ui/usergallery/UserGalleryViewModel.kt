package ai.prinolix.custom.ui.usergallery

import album.AlbumItem
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.album.Media
import app.preferences.PurchasePreferences
import repository.AlbumRepository
import repository.AlbumRepositoryImpl
import app.slider.Resource
import selection.MediaSelectionListener
import app.framework.utils.Event

class UserGalleryViewModel(
    repository: AlbumRepositoryImpl,
    purchasePreferences: PurchasePreferences
) : ViewModel(), MediaSelectionListener {

    val repository: AlbumRepository = repository

    private val _state = MutableLiveData<Any>()

    private val _photosResult = MutableLiveData<Resource<List<AlbumItem>>>()
    val photosResult: LiveData<Resource<List<AlbumItem>>>
        get() = _photosResult
    /**
     * A Resource without data gives an empty list, so photoCount reads 0 rather than null.
     */
    val photoItems: LiveData<List<AlbumItem>> = photosResult.map { it.data.orEmpty() }
    val photoCount: LiveData<Int> = photoItems.map { it.size }
    private val errorMessage: LiveData<String?> = photosResult.map { it.message }


    private val _pickedUriEvent = MutableLiveData<Event<Uri>>()
    val pickedUriEvents: LiveData<Event<Uri>>
        get() = _pickedUriEvent

    private val _closeEvent = MutableLiveData<Event<Boolean>>()
    val closeEvents: LiveData<Event<Boolean>>
        get() = _closeEvent


    fun fetchAllImages() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setting value directly
            // throws.
            _photosResult.postValue(repository.getImages())
        }
    }

    override fun onMediaSelected(selected: Media) {
        // Each pick is wrapped in an Event so EventObserver handles it once and does not replay it
        // to a new observer.
        _pickedUriEvent.value = Event(selected.uri)
    }
}
