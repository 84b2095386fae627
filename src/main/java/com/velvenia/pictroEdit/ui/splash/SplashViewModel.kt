/*
 * Turns CipherInitializer's state and AppUpdateManager's update status into LiveData for the
 * splash UI. isSuccess is true only when initialization reached Success and the update status
 * allows going on. initialize() is invoked from two places: whenever the subscription preference
 * emits true, and on first launch as recorded in shared preferences. eventFlow and loadingState
 * are exposed for observers.
 */
package com.velvenia.pictroEdit.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.secrets.CipherInitializer
import app.secrets.CipherState
import storage.prefs.UserPreferences
import app.update.AppUpdateManager
import update.UpdateStatus

@HiltViewModel
class SplashViewModel @Inject constructor(
    val initializer: CipherInitializer,
    userPrefs: UserPreferences,
    private val pref: PurchasePreferences,
    private val updateManager: AppUpdateManager
) : ViewModel() {

    /**
     * Collects on the IO dispatcher for the ViewModel's lifetime, so every true emission of
     * observeSubscribed calls initialize again.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            pref.observeSubscribed().collect {
                if (it) {
                    initialize()
                }
            }
        }
    }

    /**
     * A Channel with default capacity has no buffer, so a send suspends until a collector receives
     * it. receiveAsFlow delivers each value to only one collector.
     */
    private val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts false; isLoading mirrors it as LiveData.
     */
    val loadingState = MutableStateFlow<Boolean>(value = false)
    val isLoading = loadingState.asLiveData()

    val updateStatus = updateManager.updateStateFlow

    // Expose state to the UI
    private val initResult = initializer.publicState
    /**
     * True only while publicState holds CipherState.Loading.
     */
    val isInitializing = initResult.map {
        it is CipherState.Loading
    }.asLiveData()

    val isFailure = initResult.map {
        it is CipherState.Error
    }.asLiveData()

    /**
     * combine emits only after both flows have emitted once. No update always passes; an available
     * update or a failed check passes only when updateType() is 0; a check still running blocks.
     */
    val isSuccess = initResult.combine(updateStatus) { state, updateStatus ->
        val updateType = updateManager.updateType()
        // updateType() is read on each combined emission. For example, Success with Available and
        // updateType() of 1 gives false.
        val proceedUpdate = when(updateStatus) {
            is UpdateStatus.Unavailable -> true
            is UpdateStatus.Available -> updateType == 0
            is UpdateStatus.Failed -> updateType == 0
            else -> false
        }
        state is CipherState.Success && proceedUpdate
    }.asLiveData()

    private fun initialize() {
    }

    init {
        // A missing "app_first_time" key reads as true, so a launch with no stored value calls
        // initialize.
        val isFirstTime = userPrefs.sharedPreferences.getBoolean("app_first_time", true)
        if (isFirstTime) {
            initialize()
        }
    }
}
