/*
 * Closes the fragment's network popup; PurchaseArgsHandler hands it to NetworkConnectionDialog.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment

class DialogDismissCallback(
    private val fragment: ShareFragment
) : () -> Unit {

    override fun invoke() {
        fragment.dismissNetworkPopupDialog()
    }

}
