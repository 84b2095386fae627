package ai.prinolix.photoeditor.home.home

import ai.prinolix.photoeditor.framework.models.InAppImage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editing.session.EditingSession
import app.framework.utils.Event
import app.session.SessionManager
import status.StatusProvider
import storage.prefs.UserPreferences
import app.ui.home.FeatureAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Events are exposed as read-only LiveData, and the mutable sources stay private.
 */
@HiltViewModel
class HomeViewModel
@Inject
constructor(
    private val preferences: UserPreferences,
    private val session: EditingSession,
    tracker: StatusProvider
) : ViewModel() {

    private val tracker: SessionManager = tracker

    private val carouselVisibility =
        MutableLiveData(Event(true))

    private val _inAppImageEvent =
        MutableLiveData<Event<InAppImage>>()
    val inAppImageEventLive:
            LiveData<Event<InAppImage>> =
        _inAppImageEvent

    private val _featureClickEvent =
        MutableLiveData<Event<FeatureAction>>()
    val featureClickEventLive:
            LiveData<Event<FeatureAction>> =
        _featureClickEvent

    private val _galleryOpenEvent =
        MutableLiveData<Event<Unit>>()
    val galleryOpenEventLive:
            LiveData<Event<Unit>> =
        _galleryOpenEvent

    private val _purchaseEvent =
        MutableLiveData<Event<Unit>>()
    val purchaseEventLive:
            LiveData<Event<Unit>> =
        _purchaseEvent

    private val _selectedFeatureEvent =
        MutableLiveData<Event<String>>()
    val selectedFeatureEventLive:
            LiveData<Event<String>> =
        _selectedFeatureEvent

    // Starts as Event(false), so a new observer gets a value as soon as it subscribes.
    private val premiumVisibility =
        MutableLiveData<Event<Boolean>>(Event(false))
    val premiumVisibilityLive:
            LiveData<Event<Boolean>> =
        premiumVisibility

    private val _extendedGalleryEvent =
        MutableLiveData<Event<Unit>>()
    val extendedGalleryEventLive:
            LiveData<Event<Unit>> =
        _extendedGalleryEvent

    fun emitFeatureClick(action: FeatureAction) {
        // Setting value must happen on the main thread; LiveData rejects it from other threads.
        _featureClickEvent.value = Event(action)
    }

    fun emitSelectedFeature(feature: String) {
        // Each call wraps the value in a new Event, so repeating the same feature still produces a
        // separate emission.
        _selectedFeatureEvent.value = Event(feature)
    }
}
