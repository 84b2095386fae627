/*
 * Holds the editor home screen's observable state: each stream pairs a public mutable holder,
 * which any caller with this view model can set, with a read-only LiveData view of the same object
 * for screens to observe. One-shot signals are wrapped in Event, while visible and events carry
 * plain values.
 */
package ai.prinolix.photoeditor.home.simplehome

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.RemoteConfigManager
import app.editing.session.EditingSession
import app.framework.utils.Event

class EditorHomeViewModel (
    val session: EditingSession,
    val remoteConfig: RemoteConfigManager,
) : ViewModel() {

    val mutableAction = MutableLiveData<Event<Unit>>()
    val action: LiveData<Event<Unit>> = mutableAction

    private val mutableEvents = MutableLiveData<Any>()
    val events: LiveData<Any> = mutableEvents

    val mutablePermissionRequest = MutableLiveData<Event<Pair<Uri, Boolean>>>()
    val permissionRequest: LiveData<Event<Pair<Uri, Boolean>>> = mutablePermissionRequest

    val mutableVisible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = mutableVisible

    val mutableDialog = MutableLiveData<Event<Unit>>()
    val dialog: LiveData<Event<Unit>> = mutableDialog
    /**
     * Starts out holding Event(false), so the first observer gets a not-processing value at once
     * instead of waiting for a post.
     */
    val mutableProcessing = MutableLiveData(Event(false))

    val processing: LiveData<Event<Boolean>> = mutableProcessing

}
