/*
 * Maps a reported exception to an error dialog. NoInternetException gets the no-connection dialog,
 * and any other exception gets the default error dialog.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.network.NoInternetException

class ErrorDialogHandler(private val fragment: TextFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {

        // If the fragment has no activity, the error is dropped without a dialog.
        fragment.activity?.let { activity ->
            if (error is NoInternetException) {
                fragment.errorDialogCreator.showNoConnectionError(activity)
            } else {
                fragment.errorDialogCreator.showDefaultError(activity)
            }

        }
    }
}
