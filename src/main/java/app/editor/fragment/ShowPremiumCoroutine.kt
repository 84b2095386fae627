/*
 * Opens the premium screen with "Base" when the device is online. Otherwise it shows a
 * no-connection dialog whose action is NoOpAction.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.dialog2.NoConnectionDialog
import app.framework.utils.navigateFragment
import app.navigation.args.EditorNavDestinations
import app.network.NetworkUtils

fun EditorFragment.showPremiumCoroutine() {
    if (NetworkUtils.isOnline(requireContext())) {
        navigateFragment(EditorNavDestinations.EditorToPremium("Base"))

    } else {
        NoConnectionDialog.build(requireContext(), NoOpAction, null).create().show()
    }
}
