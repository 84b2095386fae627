/*
 * Holds the share screen's state as LiveData streams that ShareFragment observes and writes. Most
 * streams come in pairs: a mutable Data field plus a read-only view of the same object. One-shot
 * signals are wrapped in Event so each is handled only once. Some getters give other names to
 * existing streams for data binding, and checkSubscription runs CheckSubscriptionAction on an IO
 * coroutine.
 */
package ai.prinolix.photoeditor.feature.save

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.editing.session.EditingSession
import app.share.save.CheckSubscriptionAction
import app.share.save.ShareState
import sharing.ShareOptionItem
import app.framework.utils.Event

/**
 * ViewModel for the Share Fragment.
 */
class ShareViewModel(
    val editingSession: EditingSession,
    val purchasePreferences: PurchasePreferences
) : ViewModel() {

    // Observable values
    val contentUriData = MutableLiveData<Uri>()
    /**
     * Same object as contentUriData, only typed read-only; ShareFragment writes the data field and
     * reads this one when building share intents.
     */
    val contentUri: LiveData<Uri> = contentUriData

    val sharingProgress = MutableLiveData<Event<Any>>()

    val shareOptionsData = MutableLiveData<List<ShareOptionItem>>()
    val shareOptions: LiveData<List<ShareOptionItem>> = shareOptionsData

    val intentEventData = MutableLiveData<Event<Intent>>()
    val intentEvent: LiveData<Event<Intent>> = intentEventData

    val snackbarMessage = MutableLiveData<Event<Any>>()

    val feedbackVisibilityData = MutableLiveData<Boolean>()
    val feedbackVisibility: LiveData<Boolean> = feedbackVisibilityData

    val purchaseEventData = MutableLiveData<Event<PurchaseSaveArguments>>()
    val purchaseEvent: LiveData<Event<PurchaseSaveArguments>> = purchaseEventData

    private val navigationEventData = MutableLiveData<Event<Unit>>()
    val navigationEvent: LiveData<Event<Unit>> = navigationEventData

    val toastMessageData = MutableLiveData<Event<String>>()
    val toastMessage: LiveData<Event<String>> = toastMessageData

    private val saveCounter = MutableLiveData(0)

    val premiumEventData = MutableLiveData<Event<ShareState>>()
    val premiumEvent: LiveData<Event<ShareState>> = premiumEventData

    val upsellEventData = MutableLiveData<Event<ShareState>>()
    val upsellEvent: LiveData<Event<ShareState>> = upsellEventData

    /** The binding's names: the lock state of the save options, the PDF file-name event and the beta-form button's event. */
    val isPremium: LiveData<Boolean> get() = feedbackVisibility
    /**
     * Returns toastMessageData itself, so a file name posted here reaches the toastMessage
     * observer, ShareTextHandler, in ShareFragment.
     */
    val pdfFileNameEvent: MutableLiveData<Event<String>> get() = toastMessageData
    /**
     * Likewise the same object as snackbarMessage, whose events the fragment passes to
     * ShowShareDialog.
     */
    val shareWithEvent: MutableLiveData<Event<Any>> get() = snackbarMessage

    fun checkSubscription() {
        // Each call starts a new coroutine on the IO dispatcher, and viewModelScope cancels it
        // when the view model is cleared. Two quick calls, such as a resume followed by reload,
        // run two checks at once.
        viewModelScope.launch(Dispatchers.IO) {
            CheckSubscriptionAction(this@ShareViewModel).run()
        }
    }

    companion object
}
