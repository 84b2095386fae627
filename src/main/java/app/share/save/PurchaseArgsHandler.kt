/*
 * Takes the user to the premium screen with the save arguments when the device is online. Offline,
 * it shows a network dialog instead.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import app.dialog2.NetworkConnectionDialog
import app.framework.utils.navigateFragment
import app.navigation.args.ShareNavDestinations
import app.network.NetworkUtils

class PurchaseArgsHandler(
    private val fragment: ShareFragment
) : (PurchaseSaveArguments) -> Unit {

    override fun invoke(saveArguments: PurchaseSaveArguments) {
        // The online check runs at the moment of the call. Both branches need the fragment
        // attached, because requireContext throws otherwise.
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            val directions = ShareNavDestinations.ShareToPremium("Share", saveArguments)
            fragment.navigateFragment(directions)
        } else {
            // The dialog gets DialogDismissCallback, which closes it through the fragment's
            // dismissNetworkPopupDialog.
            NetworkConnectionDialog(fragment.requireContext(), DialogDismissCallback(fragment)).show()
        }
    }
}
