/*
 * Holds the onboarding state behind the fragment: the page list, the navigation, result and dialog
 * events, and whether the user is subscribed. Startup work and SKU loading run in helper coroutine
 * classes that receive this view model and fill its public mutable fields, while the fragment only
 * reads the LiveData views. The premium offer is shown only when the user is not subscribed and
 * the remote flag allows it.
 */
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
import app.repository.FilterRepository
import app.preferences.PurchasePreferences
import repository.OnBoardingRepository
import app.result.SkuDetailsInfo
import state.ResultState
import storage.prefs.UserPreferences
import storage.prefs.putValue
import app.framework.utils.Event
import app.onboarding.coroutines.LoadSkusCoroutine
import app.onboarding.coroutines.OnBoardingStartup

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    val repository : OnBoardingRepository,
    val billingManager: BillingManager,
    val firstTimeStore: UserPreferences,
    val preferences: PurchasePreferences,
    val apiClient: FilterRepository,
    val remoteConfigs: RemoteConfigManager
) : ViewModel() {

    val mutablePages: MutableLiveData<List<OnBoardingPage>> = MutableLiveData()
    val pages: LiveData<List<OnBoardingPage>> = mutablePages

    private val _navigation: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigation: LiveData<Event<Unit>> = _navigation

    /**
     * Starts as true, so shouldShowPremium returns false until something sets it to false.
     */
    var isSubscribed: Boolean = true

    val mutableEvents: MutableLiveData<Event<ResultState>> = MutableLiveData()
    val events: LiveData<Event<ResultState>> = mutableEvents

    val mutableDialog: MutableLiveData<Event<SkuDetailsInfo>> = MutableLiveData()
    val dialog: LiveData<Event<SkuDetailsInfo>> = mutableDialog

    init {
        // Pages load from the onboarding asset while the subscription state is followed; the
        // two run side by side.
        OnBoardingStartup(viewModelScope, this).start()
    }

    fun navigate() {
        // Marks onboarding as done by storing false under app_first_time, then emits the
        // navigation event.
        putValue("app_first_time", false, firstTimeStore.sharedPreferences)
        _navigation.value = Event(Unit)
    }

    fun shouldShowPremium() : Boolean {
        Log.d("OnBoardingViewModel", "shouldProcessPremium: !isSubscribed: ${!isSubscribed} && ${remoteConfigs.remoteConfig.getValue("show_premium_on_onboarding").asBoolean()}")
        // For example, isSubscribed false with the flag true gives true; if either condition
        // fails, the result is false.
        return !isSubscribed && remoteConfigs.remoteConfig.getValue("show_premium_on_onboarding").asBoolean()
    }

    fun loadPremiumOffer() {
        // Runs on the IO dispatcher inside viewModelScope, so the load is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            LoadSkusCoroutine(this@OnBoardingViewModel).load()
        }
    }
}
