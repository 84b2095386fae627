package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.dialog2.NoConnectionDialog
import ai.prinolix.photoeditor.home.home.HomeNavigation
import app.framework.utils.navigateFragment
import app.network.NetworkUtils

class ShowPremiumAction(private val fragment: HomeFragment) {

    operator fun invoke() {
        // Connectivity and subscription status are read fresh on every call, so nothing is cached
        // between taps.
        val isOnline = NetworkUtils.isOnline(fragment.requireContext())

        // The premium screen opens only when online and not yet subscribed; otherwise the dialog is shown.
        if (isOnline && !fragment.homeViewModel.tracker.getStatus()) {
            fragment.navigateFragment(HomeNavigation.ToPremium())
        } else {
            NoConnectionDialog.build(fragment.requireContext(), NoOpAction.instance, null).create()
                .show()
        }
    }
}
