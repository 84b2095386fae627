package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.dialog2.NoConnectionDialog
import app.framework.utils.navigate
import app.home.actions.HomeNavigation
import app.network.NetworkUtils

class ShowFeedbackAction(private val fragment: HomeFragment) {

    operator fun invoke() {
        // Feedback needs a connection; when offline, a no-connection dialog with a no-op action is
        // shown instead of navigating.
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            navigate(fragment, HomeNavigation.ToFeedbackAction())
        } else {
            NoConnectionDialog.build(fragment.requireContext(), NoOpAction.instance, null).create().show()
        }
    }
}
