package app.hilt.fragment

import ai.prinolix.photoeditor.home.home.listing.ListingViewModel
import app.framework.utils.Event

/**
 * Used to load home list.
 *
 * @property viewModel [ListingViewModel]
 */
class HomeListLoader(private val viewModel: ListingViewModel) {

    /**
     * Suspends until getListings(null) returns, then hands the result, wrapped in an Event, to
     * mutableListings.i.
     */
    suspend fun load() = viewModel.mutableListings.postValue(Event(viewModel.repository.load(null)))
}
