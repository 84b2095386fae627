/*
 * Runs an in-app update check against the Play update service and publishes each step through a
 * state flow. checkForUpdate publishes Checking, then verifies connectivity and registers a
 * ProcessTask listener built with this manager. It then fetches update info and publishes
 * Available or Unavailable. It starts the update flow only when an update exists and the type
 * chosen from remote config is allowed. Every state change goes through setState.
 */
package app.update

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import update.UpdateStatus

class AppUpdateManager(val context: Context) {
    internal val updateManager = AppUpdateManagerFactory.create(context)
    private val updateState = MutableStateFlow<UpdateStatus>(UpdateStatus.Checking)
    val updateStateFlow = updateState.asStateFlow()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Returned by updateType when fetching or activating remote config throws, kept apart from the
     * real types 0 and 1.
     */
    private val unknownUpdateType = -1

    suspend fun checkForUpdate(requestLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        setState(UpdateStatus.Checking)
        // Checking stays the published state for this 500 ms pause before connectivity is
        // examined.
        delay(500L)
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29, transports are read from the active network's capabilities. Older versions
        // use activeNetworkInfo, where null means offline.
        val networkAvailable = if (Build.VERSION.SDK_INT >= 29) {
            val networkCaps =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Wi-Fi, Ethernet or cellular
            networkCaps != null && (networkCaps.hasTransport(1) ||
                    networkCaps.hasTransport(3) || networkCaps.hasTransport(0))
        } else if (connectivityManager.activeNetworkInfo == null) {
            false
        } else {
            connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        }
        if (!networkAvailable) {
            setState(UpdateStatus.Failed("Check for update failed!"))
            return
        }
        // A new listener is registered on each call, before update info is requested.
        updateManager.registerListener(ProcessTask(this))
        try {
            val updateInfo: AppUpdateInfo = updateManager.appUpdateInfo.await()
            // 2 is the Play library's UPDATE_AVAILABLE value.
            val updateAvailable =
                updateInfo.updateAvailability() == 2
            setState(
                if (updateAvailable) UpdateStatus.Available else UpdateStatus.Unavailable
            )
            // This call and the options below each call updateType, so remote config is fetched
            // twice per check and the two results can differ.
            val checkAllowed = checkUpdateAllowed(updateInfo)
            val updateOptions = AppUpdateOptions.defaultOptions(
                updateType()
            )
            if (updateAvailable && checkAllowed) {
                updateManager.startUpdateFlowForResult(
                    updateInfo,
                    requestLauncher,
                    updateOptions
                )
            }
        } catch (e: Throwable) {
            // Any throwable here, including one from startUpdateFlowForResult, replaces the
            // Available or Unavailable state already set.
            setState(UpdateStatus.Failed("Something went wrong, update check failed!"))
        }
    }

    /**
     * Asks Play whether the remotely chosen type is allowed. A fetch failure sets Failed and any
     * other value sets Unavailable, and both of those return false.
     */
    private suspend fun checkUpdateAllowed(updateInfo: AppUpdateInfo): Boolean {
        val updateType = updateType()
        if (updateType == 0) {
            return updateInfo.isUpdateTypeAllowed(
                AppUpdateOptions.defaultOptions(0)
            )
        }
        if (updateType == 1) {
            return updateInfo.isUpdateTypeAllowed(
                AppUpdateOptions.defaultOptions(1)
            )
        }
        if (updateType == unknownUpdateType) {
            setState(UpdateStatus.Failed("Check for update failed!"))
            return false
        } else {
            setState(UpdateStatus.Unavailable)
        }
        return false
    }

    /**
     * The loop ends only when compareAndSet succeeds, so newState always replaces the current
     * value.
     */
    fun setState(newState: UpdateStatus) {
        do {
            val oldState = updateState.value
        } while (!updateState.compareAndSet(oldState, newState))
    }

    // Flexible (0) while the remote force-update version code is below 45, immediate (1) otherwise;
    // unknownUpdateType when the remote config can't be fetched.
    suspend fun updateType(): Int {
        try {
            // A zero minimum fetch interval means cached values are not reused.
            remoteConfig.fetch(0).await()
            remoteConfig.activate().await()
            // A remote value of 44 gives 0 and 45 gives 1. A missing key reads as 0, which gives
            // flexible.
            return if (remoteConfig.getLong("force_update_version_code") < 45L) 0 else 1
        } catch (e: Throwable) {
            return unknownUpdateType
        }
    }
}
