/*
 * Holds the home screen's one-shot events as LiveData of Event wrappers, alongside the editing
 * session and status provider that other home code reaches through this model. Each stream keeps a
 * mutable source and a read-only LiveData view of the same object, so posting to the source
 * reaches every observer of the view. Two sources are private and can be set only through
 * emitFeatureClick and emitSelectedFeature.
 */
package ai.prinolix.photoeditor.home.home

import ai.prinolix.photoeditor.framework.models.InAppImage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editing.session.EditingSession
import app.framework.utils.Event
import app.ui.home.GoToEditorAction
import status.StatusProvider
import storage.prefs.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Events are exposed as read-only LiveData; the sources the home helpers post to are public.
 */
@HiltViewModel
class HomeViewModel
@Inject
constructor(
    private val preferences: UserPreferences,
    val session: EditingSession,
    tracker: StatusProvider
) : ViewModel() {

    // Re-exposes the injected provider as a public property for code holding this model.
    val tracker: StatusProvider = tracker

    // Starts holding Event(true), so an observer receives that value as soon as it becomes active,
    // before anything is posted.
    val carouselVisibility =
        MutableLiveData(Event(true))

    val inAppImageEvent =
        MutableLiveData<Event<InAppImage>>()
    val inAppImageEventLive:
            LiveData<Event<InAppImage>> =
        inAppImageEvent

    private val _featureClickEvent =
        MutableLiveData<Event<GoToEditorAction>>()
    val featureClickEventLive:
            LiveData<Event<GoToEditorAction>> =
        _featureClickEvent

    val galleryOpenEvent =
        MutableLiveData<Event<Unit>>()
    val galleryOpenEventLive:
            LiveData<Event<Unit>> =
        galleryOpenEvent

    val purchaseEvent =
        MutableLiveData<Event<Unit>>()
    val purchaseEventLive:
            LiveData<Event<Unit>> =
        purchaseEvent

    private val _selectedFeatureEvent =
        MutableLiveData<Event<String>>()
    val selectedFeatureEventLive:
            LiveData<Event<String>> =
        _selectedFeatureEvent

    // Starts at Event(false); HomeFragment observes it through premiumVisibilityLive and receives
    // this initial value on first observation.
    val premiumVisibility =
        MutableLiveData<Event<Boolean>>(Event(false))
    val premiumVisibilityLive:
            LiveData<Event<Boolean>> =
        premiumVisibility

    val extendedGalleryEvent =
        MutableLiveData<Event<Unit>>()
    val extendedGalleryEventLive:
            LiveData<Event<Unit>> =
        extendedGalleryEvent

    // Uses setValue, so it must be called on the main thread; LiveData.setValue throws
    // IllegalStateException on any other thread.
    fun emitFeatureClick(action: GoToEditorAction) {
        _featureClickEvent.value = Event(action)
    }

    // Observers are notified on every call, even when the string equals the previous one, because
    // each call wraps it in a new Event.
    fun emitSelectedFeature(feature: String) {
        _selectedFeatureEvent.value = Event(feature)
    }
}
