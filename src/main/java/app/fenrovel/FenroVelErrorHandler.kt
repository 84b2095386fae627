/*
 * Shows an error dialog for a failed operation: the no-connection dialog for NoInternetException
 * and the default dialog for any other exception. Nothing is shown while the fragment has no
 * activity.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.network.NoInternetException

class FenroVelErrorHandler(private val fragment: FenroVelFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        fragment.activity?.let {
            when (exception) {
                is NoInternetException -> {
                    fragment.errorDialogCreator.showNoConnectionError(it)
                }

                else -> {
                    fragment.errorDialogCreator.showDefaultError(it)
                }
            }
        }
    }
}
