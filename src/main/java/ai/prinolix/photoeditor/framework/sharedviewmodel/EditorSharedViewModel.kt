package ai.prinolix.photoeditor.framework.sharedviewmodel

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.tutorial.ui.TutorialSource
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.n0_2
import app.billing2.BillingLogger
import app.config.RemoteConfigManager
import app.dialog.CustomDialogArgs
import editing.EditingSession
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner

class EditorSharedViewModel(
    val editingSession: EditingSession,
    val remoteConfig: RemoteConfigManager,
    val userPrefs: BillingLogger
) : ViewModel() {

    private val textEevent = n0_2<Event<String?>>()
    /**
     * The view is the same instance as the private field, not a copy.
     */
    val textEventView = textEevent

    private val customSourceEvent = n0_2<Event<CustomDialogArgs>>()
    val customSourceEventView = customSourceEvent

    private val sliderValueEvent = n0_2<Event<Int>>()

    private val toggleEvent = n0_2<Event<Boolean>>()
    val toggleEventView = toggleEvent

    private val shareEvent = n0_2<Event<Unit>>()
    val shareEventView = shareEvent

    private val saveEvent = n0_2<Event<Unit>>()
    val saveEventView = saveEvent

    private val exportEvent = n0_2<Event<Unit>>()
    val exportEventView = exportEvent

    private val tutorialEvent = n0_2<Event<TutorialSource>>()
    val tutorialEventView = tutorialEvent

    private val uriEvent = n0_2<Event<Uri>>()
    val uriEventView = uriEvent

    val pendingEvents = LatestJobRunner()

    /**
     * Each post wraps the payload in a new Event, even when it repeats the last value.
     */
    fun postText(string: String?) {
        textEevent.i(Event(string))
    }

    /**
     * The query and source are bundled into a single CustomDialogArgs, so observers receive both
     * together.
     */
    fun postCustomSource(query: String?, customSource: CustomSourceType) {
        customSourceEvent.i(Event(CustomDialogArgs(query, customSource)))
    }

    /**
     * This field has no public view, and unlike the other posts it calls k rather than i. Keep
     * both as they are unless that difference is checked.
     */
    fun postSliderValue(value: Int) {
        sliderValueEvent.k(Event(value))
    }

    fun postUri(uri: Uri) {
        uriEvent.i(Event(uri))
    }
}
