package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import app.network.NetworkUtils.isOnline

/**
 * A [Subscriber] which posts "filter" to the shared view model if the device is online,
 * otherwise shows the error dialog.
 */
class ConnectivityCheckHandler(private val fragment: FilterFragment) : Subscriber<Unit> {

    /**
     * Needs an attached fragment, since requireContext and requireActivity throw otherwise.
     */
    override fun invoke(dummy: Unit) {
        if (isOnline(fragment.requireContext())) {
            fragment.sharedViewModel.postText("filter")
        } else {
            fragment.errorDialogCreator.showNoConnectionError(fragment.requireActivity())
        }
    }
}
