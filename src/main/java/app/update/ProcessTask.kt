package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import update.UpdateStatus

/**
 * Follows a started update's install; a failed install shows as a failed update.
 */
class ProcessTask(private val manager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.FAILED) {
            manager.setState(UpdateStatus.Failed("APP Update Failed! Try Again."))
        }
    }
}
