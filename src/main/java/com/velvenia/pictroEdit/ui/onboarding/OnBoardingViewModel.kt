package com.velvenia.pictroEdit.ui.onboarding

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingManager
import app.config.RemoteConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.OnBoardingPage
import payments.PaymentClient
import app.preferences.PurchasePreferences
import repository.OnBoardingRepository
import app.result.SkuDetailsInfo
import state.ResultState
import storage.prefs.UserPreferences
import storage.putValue
import app.framework.utils.Event

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val repository : OnBoardingRepository,
    private val billingManager: BillingManager,
    private val firstTimeStore: UserPreferences,
    private val pref: PurchasePreferences,
    private val apiClient: PaymentClient,
    private val remoteConfigs: RemoteConfigManager
) : ViewModel() {

    private val _pages: MutableLiveData<List<OnBoardingPage>> = MutableLiveData()
    val pages: LiveData<List<OnBoardingPage>> = _pages

    private val _navigation: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigation: LiveData<Event<Unit>> = _navigation

    /**
     * Starts as true, so shouldShowPremium returns false until the stored state has been read in
     * init.
     */
    private var isSubscribed: Boolean = true

    private val _events: MutableLiveData<Event<ResultState>> = MutableLiveData()
    val events: LiveData<Event<ResultState>> = _events

    private val _dialog: MutableLiveData<Event<SkuDetailsInfo>> = MutableLiveData()
    val dialog: LiveData<Event<SkuDetailsInfo>> = _dialog

    init {
        // The subscription state is read before pages are published, so the page callback never
        // sees the default.
        viewModelScope.launch {
            isSubscribed = pref.isSubscribed()
            _pages.value = repository.getPages()
        }
    }

    fun completeFirstTime() {
        // The flag is written before the navigation event fires, so the handler runs with
        // first-time already cleared.
        putValue("app_first_time", false, firstTimeStore.sharedPreferences)
        _navigation.value = Event(Unit)
    }

    fun shouldShowPremium() : Boolean {
        Log.d("OnBoardingViewModel", "shouldProcessPremium: !isSubscribed: ${!isSubscribed} && ${remoteConfigs.remoteConfig.getValue("show_premium_on_onboarding").asBoolean()}")
        // The offer is shown only when the user is unsubscribed and the remote flag is on.
        return !isSubscribed && remoteConfigs.remoteConfig.getValue("show_premium_on_onboarding").asBoolean()
    }

    fun loadPremiumOffer() {
        // The SKU lookup runs off the main thread, so the result goes out with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            _events.postValue(Event(billingManager.loadSkuDetails()))
        }
    }
}
