/*
 * On invoke, posts the text "sky" to the shared view model when NetworkUtils.isOnline reports
 * true, and otherwise shows the no-connection error dialog.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.dialog.error.ErrorDialogLauncher
import app.network.NetworkUtils

class OnSkyClickAction(private val fragment: SkyFragment) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            fragment.sharedViewModel.postText("sky")
        } else {
            fragment.errorDialogLauncher.showNoConnectionError(
                fragment.requireActivity()
            )
        }
    }
}
