/*
 * Shows a no-connection error for NoInternetException and the default error for any other
 * exception. Nothing is shown when the fragment has no activity, for example once it is detached.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.dialog.error.ErrorDialogLauncher
import app.network.NoInternetException

/** Show an error dialog matching the given exception. */
internal class ShowErrorDialog(private val fragment: FitFragment) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        fragment.activity?.let { activity ->
            when (it) {
                is NoInternetException -> fragment.errorDialogCreator.showNoConnectionError(activity)
                else -> fragment.errorDialogCreator.showDefaultError(activity)
            }
        }
    }
}
