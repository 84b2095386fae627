/*
 * Checks whether the device is online when invoked. If it is, the string "text" is posted through
 * the fragment's shared view model, which is cast to EditorSharedViewModel and throws if it is
 * another type. If not, the no-connection dialog is shown.
 */
package app.textfragment

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.text.ui.TextFragment
import app.network.NetworkUtils

class ConnectivityCheckHandler(private val fragment: TextFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            (fragment.sharedViewModel as EditorSharedViewModel).postText("text")
        } else {
            fragment.errorDialogCreator.showNoConnectionError(fragment.requireActivity())
        }
    }
}
