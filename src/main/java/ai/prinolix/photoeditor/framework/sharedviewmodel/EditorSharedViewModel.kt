package ai.prinolix.photoeditor.framework.sharedviewmodel

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.tutorial.ui.TutorialSource
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.billing2.BillingLogger
import app.config.RemoteConfigManager
import app.dialog.CustomDialogArgs
import app.editing.session.EditingSession
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner

class EditorSharedViewModel(
    val editingSession: EditingSession,
    val remoteConfig: RemoteConfigManager,
    val userPrefs: BillingLogger
) : ViewModel() {

    private val textEevent = MutableLiveData<Event<String>>()
    /**
     * The view is the same instance as the private field, not a copy.
     */
    val textEventView = textEevent

    private val customSourceEvent = MutableLiveData<Event<CustomDialogArgs>>()
    val customSourceEventView = customSourceEvent

    private val sliderValueEvent = MutableLiveData<Event<Int>>()

    private val toggleEvent = MutableLiveData<Event<Boolean>>()
    val toggleEventView = toggleEvent

    private val shareEvent = MutableLiveData<Event<Unit>>()
    val shareEventView = shareEvent

    private val saveEvent = MutableLiveData<Event<Unit>>()
    val saveEventView = saveEvent

    private val exportEvent = MutableLiveData<Event<Unit>>()
    val exportEventView = exportEvent

    private val tutorialEvent = MutableLiveData<Event<TutorialSource>>()
    val tutorialEventView = tutorialEvent

    private val uriEvent = MutableLiveData<Event<Uri>>()
    val uriEventView = uriEvent

    val pendingEvents = LatestJobRunner()

    /**
     * Each post wraps the payload in a new Event, even when it repeats the last value.
     */
    fun postText(string: String) {
        textEevent.postValue(Event(string))
    }

    /**
     * The query and source are bundled into a single CustomDialogArgs, so observers receive both
     * together.
     */
    fun postCustomSource(query: String, customSource: CustomSourceType) {
        customSourceEvent.postValue(Event(CustomDialogArgs(query, customSource)))
    }

    /**
     * This field has no public view, and unlike the other posts it sets the value at once
     * (setValue, main thread only) rather than posting it.
     */
    fun postSliderValue(value: Int) {
        sliderValueEvent.setValue(Event(value))
    }

    fun postUri(uri: Uri) {
        uriEvent.postValue(Event(uri))
    }

    /**
     * Goes on with the save that the export flow held back for its interstitial and rate-us
     * steps: EditorFragment observes toggleEventView and saves the session's image.
     */
    fun loadSession() {
        toggleEvent.postValue(Event(true))
    }
}
