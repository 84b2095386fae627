package ai.prinolix.photoeditor.feature.parent.editor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.RemoteConfigManager
import app.preferences.PurchasePreferences
import app.editing.session.EditingSession
import app.framework.utils.Event

class ParentEditorViewModel(
    preferences: PurchasePreferences,
    private val editingSession: EditingSession,
    remoteConfig: RemoteConfigManager
) : ViewModel() {

    /**
     * Each value is wrapped in Event, and the activity observes it through EventObserver.
     */
    private val mutableResult = MutableLiveData<Event<Unit>>()

    /**
     * This is the same mutable instance, not a read-only view, so callers can post to it too.
     */
    val result: MutableLiveData<Event<Unit>> = mutableResult

    /** When true, the editor reloads the session on its next resume. */
    var pendingRefresh = false

    /** Ends the editing session (clearSession(true)) before the editor goes back home. */
    suspend fun goHome() {
        editingSession.clearSession(true)
    }

    companion object
}
