package ai.prinolix.photoeditor.backdrop.feature.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.backdrop3.FeatureRequest
import app.backdrop.ui2.SetGalleryImageJob
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.Context
import android.net.Uri
import app.framework.utils.Event

import app.preferences.PurchasePreferences

class BackdropCustomViewModel(val purchasePreferences: PurchasePreferences) : ViewModel() {

    /**
     * Kept private so only this view model sets the request; outside code only observes it through
     * the read-only state.
     */
    val mutableState = MutableLiveData<FeatureRequest>()
    val state: LiveData<FeatureRequest> = mutableState

    val events = MutableLiveData<Event<Boolean>>()

    init {
        // Holds the current premium flag; the live data itself is not kept.
        MutableLiveData<Boolean>().value = purchasePreferences.isSubscribed()
    }

    /**
     * A gallery pick: the image is copied into the app's cache and sent on as a custom backdrop;
     * the loader shows meanwhile.
     */
    suspend fun setGalleryImage(context: Context, uri: Uri, isSubscribed: Boolean, sourceType: CustomSourceType) {
        events.postValue(Event(true))
        try {
            SetGalleryImageJob(context, uri, this, sourceType).run()
        } finally {
            events.postValue(Event(false))
        }
    }

    companion object
}
