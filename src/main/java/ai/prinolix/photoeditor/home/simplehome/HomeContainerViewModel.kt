package ai.prinolix.photoeditor.home.simplehome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.framework.utils.Event
import storage.prefs.UserPreferences

/**
 * State of the home container: a request to pick a photo (after the selection ad) and the user
 * preferences its first-open tracking reads.
 */
class HomeContainerViewModel(val userPrefs: UserPreferences) : ViewModel() {

    /** Posted from any thread once the photo picking may go on. */
    val galleryPickRequest = MutableLiveData<Event<Unit>>()
}
