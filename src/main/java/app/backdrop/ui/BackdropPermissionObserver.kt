/*
 * Ignores the event's payload. When the device is online, it posts the "backdrop" text request to
 * the shared editor view model; otherwise it shows the no-connection error dialog.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.dialog.error.ErrorDialogLauncher
import app.framework.utils.Event
import app.network.NetworkUtils

class BackdropPermissionObserver(private val fragment: BackdropFragment) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            fragment.editorSharedViewModel.postText("backdrop")
        } else {
            fragment.errorDialogLauncher()
                .showNoConnectionError(fragment.requireActivity())
        }
    }
}
