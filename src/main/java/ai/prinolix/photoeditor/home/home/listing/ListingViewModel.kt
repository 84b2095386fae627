/*
 * Exposes the listing data provider and one LiveData of list events, which the fragment's
 * background load fills; listings and mutableListings are the same object.
 */
package ai.prinolix.photoeditor.home.home.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.framework.utils.Event
import app.home.listing.HomeListingDataProvider
import home.list.ListItem
import javax.inject.Inject

@HiltViewModel
class ListingViewModel @Inject constructor(val repository: HomeListingDataProvider) : ViewModel() {

    val mutableListings = MutableLiveData<Event<List<ListItem>>>()
    val listings: MutableLiveData<Event<List<ListItem>>> = mutableListings
}
