/*
 * Opens the feedback screen from the home fragment when the device is online. When offline, it
 * shows a no-connection dialog whose action does nothing.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.dialog2.NoConnectionDialog
import ai.prinolix.photoeditor.home.home.HomeNavigation
import app.framework.utils.navigateFragment
import app.network.NetworkUtils

class ShowFeedbackAction(private val fragment: HomeFragment) {

    operator fun invoke() {
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            fragment.navigateFragment(HomeNavigation.ToFeedback())
        } else {
            NoConnectionDialog.build(fragment.requireContext(), NoOpAction.instance, null).create().show()
        }
    }
}
