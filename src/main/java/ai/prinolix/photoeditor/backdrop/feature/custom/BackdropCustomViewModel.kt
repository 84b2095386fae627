package ai.prinolix.photoeditor.backdrop.feature.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.backdrop3.FeatureRequest

import app.preferences.PurchasePreferences

class BackdropCustomViewModel(val purchasePreferences: PurchasePreferences) : ViewModel() {

    /**
     * Kept private so only this view model sets the request; outside code only observes it through
     * the read-only state.
     */
    private val mutableState = MutableLiveData<FeatureRequest>()
    val state: LiveData<FeatureRequest> = mutableState

    val events = MutableLiveData<Any?>()

    init {
        // Holds the current premium flag; the live data itself is not kept.
        MutableLiveData<Boolean>().value = purchasePreferences.isPremium()
    }

    companion object
}
