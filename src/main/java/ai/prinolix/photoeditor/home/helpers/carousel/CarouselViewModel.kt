package ai.prinolix.photoeditor.home.helpers.carousel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import viewmodel.SharedHelpers

import app.carousel.CarouselItemsCoroutine

import carousel.CarouselLoader

import coroutines.CoroutineDispatchers
import coroutines.launch

class CarouselViewModel(
    private val repository: CarouselLoader
) : ViewModel() {

    val uiItems = MutableLiveData<List<UICarouselItem>>()

    init {
        // Loading starts as soon as the view model is built, and runs on the io dispatcher rather
        // than the main thread.
        SharedHelpers.scopeOf(this).launch(CoroutineDispatchers.io, block = CarouselItemsCoroutine(this, null))
    }

    companion object
}
