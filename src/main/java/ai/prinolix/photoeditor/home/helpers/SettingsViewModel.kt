/*
 * Exposes drawer clicks, the current subscription key, trial availability and a rating prompt as
 * LiveData for the home drawer. The init block starts one IO coroutine whose steps run in order:
 * each collect returns only when its flow completes, so observing the subscription and reading the
 * annual trial period both wait for the flow before them. The emitters write into this model's
 * internal LiveData from that coroutine through postValue.
 */
package ai.prinolix.photoeditor.home.helpers

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.preferences.CurrentPackageFlow
import app.preferences.PurchasePreferences
import app.subscription.packages.SubscriptionKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(pref: PurchasePreferences) : ViewModel() {

    private val preferences: PurchasePreferences = pref

    /**
     * drawerItemEvent starts as NONE.
     */
    enum class DrawerItem {
        NONE,
        TRIAL,
        RATING,
        // Your feedback click on drawer.
        FEEDBACK,

        CONTACTUS,
        INSTAGRAM,
        FACEBOOK,
        TERMS_AND_CONDITIONS,
        BACKGROUND_CHANGER,
        REFIN
    }

    internal val trialState = MutableLiveData<SubscriptionKey>()
    val trialStateView: LiveData<SubscriptionKey> = trialState

    @JvmField val drawerItemEvent = MutableLiveData(Event(DrawerItem.NONE))
    val drawerItemEventView: LiveData<Event<DrawerItem>> = drawerItemEvent

    internal val trialEnabled = MutableLiveData(true)
    @JvmField val trialEnabledView: LiveData<Boolean> = trialEnabled

    /**
     * Private and written only in init, so nothing outside reads it.
     */
    private val trialDays = MutableLiveData(0)

    val ratingEvent = MutableLiveData<Event<Unit>>()

    init {
        // The work runs on IO threads, so every LiveData write in it uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            CurrentPackageFlow(preferences.validator).collect(SettingsEmitter(this@SettingsViewModel))
            preferences.observeSubscribed().collect(ToggleEmitter(this@SettingsViewModel))

            val trialPeriod = preferences.validator.getAnnualTrialPeriod()
            trialDays.postValue(trialPeriod)
            Log.d("DrawerViewModel", "Trial Period: $trialPeriod")
        }
        // Posted outside the coroutine, so the rating event does not wait for the flows to finish.
        ratingEvent.postValue(Event(Unit))
    }

    companion object

}
