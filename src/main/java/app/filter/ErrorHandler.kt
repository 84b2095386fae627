/*
 * Turns each observed exception into an error dialog: NoInternetException gets the no-connection
 * dialog, and any other exception gets the default one.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import app.network.NoInternetException

class ErrorHandler(private val fragment: FilterFragment) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val exception = arg as Exception
        // If the fragment has no activity, no dialog is shown.
        val activity = fragment.activity ?: return
        when (exception) {
            is NoInternetException -> {
                fragment.errorDialogCreator.showNoConnectionError(activity)
            }
            else -> {
                fragment.errorDialogCreator.showDefaultError(activity)
            }
        }
    }
}
