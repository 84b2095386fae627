/*
 * Holds the edit dialog's state: a loading flag that starts false, event streams for downloads and
 * submissions, and the sticker id and text that the fragment copies from its navigation arguments.
 */
package ai.prinolix.photoeditor.text.ui.editdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.framework.utils.Event

/**
 * View model for edit dialog.
 *
 */
class EditDialogViewModel : ViewModel() {

    val loadingState = MutableLiveData(false)
    /**
     * Each getter returns its backing instance, so a value posted through either name reaches the
     * same observers.
     */
    val loading: MutableLiveData<Boolean> get() = loadingState

    val downloadEvent = MutableLiveData<Event<Unit>>()
    val downloadEvents: MutableLiveData<Event<Unit>> get() = downloadEvent

    val submitEvent = MutableLiveData<Event<EditDialogData>>()
    val submitEvents: MutableLiveData<Event<EditDialogData>> get() = submitEvent

    var stickerId: String? = null
    var text: String? = null
}
