/*
 * Shows an error dialog for an exception: a no-connection dialog for NoInternetException and the
 * default dialog for anything else.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.network.NoInternetException

class ErrorHandler(private val fragment: AdjustFragment) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        // A detached fragment has no activity, so the error is dropped with no dialog.
        fragment.activity?.let { activity ->
            when (e) {
                is NoInternetException ->
                    fragment.errorDialogCreator.showNoConnectionError(activity)
                else -> fragment.errorDialogCreator.showDefaultError(activity)
            }
        }
    }
}
