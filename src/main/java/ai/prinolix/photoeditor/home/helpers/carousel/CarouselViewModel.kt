/*
 * Holds carousel state for the UI and starts loading as soon as it is constructed. Init launches
 * loadCarouselItems on the IO dispatcher in viewModelScope, so that work is cancelled when the
 * ViewModel is cleared.
 */
package ai.prinolix.photoeditor.home.helpers.carousel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.carousel.loadCarouselItems

import carousel.CarouselLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CarouselViewModel(
    val repository: CarouselLoader
) : ViewModel() {

    val uiItems = MutableLiveData<List<UICarouselItem>>()

    init {
        viewModelScope.launch(Dispatchers.IO) { loadCarouselItems() }
    }

    companion object
}
