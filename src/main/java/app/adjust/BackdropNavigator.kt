/*
 * Navigates the adjust fragment to the backdrop destination when the device is online, and
 * otherwise shows the no-connection error dialog.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.framework.utils.Event
import app.network.NetworkUtils

class BackdropNavigator(
    private val fragment: AdjustFragment
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        event as Event<*>?

        fragment.run {
            // requireContext throws if the fragment is not attached.
            val context = requireContext()
            if (NetworkUtils.isOnline(context))
                navigator().navigateTo("backdrop")
            else
                errorDialogCreator.showNoConnectionError(requireActivity())
        }
    }
}
