/*
 * Checks connectivity when invoked: online posts "fenrovel" to the shared view model, offline
 * shows the no-connection error dialog.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.network.NetworkUtils

internal class ConnectionCheckHandler(private val fragment: FenroVelFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(fragment) {
            if (NetworkUtils.isOnline(requireContext())) { //network ok
                sharedViewModel.postText("fenrovel")
            } else {
                errorDialogCreator.showNoConnectionError(requireActivity())
            }

        }
    }
}
