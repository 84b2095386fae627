package app.carousel

import ai.prinolix.photoeditor.home.helpers.carousel.CarouselViewModel

/**
 * Fetches the carousel items from the repository and publishes them
 * to the view model's item live data.
 */
suspend fun CarouselViewModel.loadCarouselItems() {
    // The old items stay in place if the suspend call throws, because the value is only set after
    // it returns.
    uiItems.postValue(repository.load(null))
}
