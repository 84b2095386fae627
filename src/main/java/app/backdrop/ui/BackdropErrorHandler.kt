/*
 * Turns an exception from the backdrop flow into one of four dialogs shown by the fragment's error
 * dialog launcher, chosen by exception type and, for segmentation failures, by connectivity.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.network.NetworkUtils
import app.network.NoInternetException
import app.network.SegmentationException

class BackdropErrorHandler(private val fragment: BackdropFragment): (Exception) -> Unit {

    /*
    * A segmentation failure shows the error dialog when online and the no-connection dialog
    * otherwise; a missing connection and any other exception get their own dialogs.
    * */
    override fun invoke(e: Exception) {
        // Without an attached activity no dialog can be shown, so the exception is dropped.
        val activity = fragment.activity ?: return

        if (e is SegmentationException) {
            if (NetworkUtils.isOnline(fragment.requireContext())) {
                fragment.activity?.let {
                    // Passes a reload action and a model job as the dialog's callbacks.
                    fragment.errorDialogLauncher().showError(
                        it,
                        ReloadBackdropAction(fragment),
                        StartBackdropModelJob(fragment)
                    )
                }
            } else {
                fragment.activity?.let {
                    // Offline, the dialog gets dismiss and init actions instead.
                    fragment.errorDialogLauncher().showNoConnection(
                        it, BackdropDismissAction(fragment), BackdropInitAction(fragment)
                    )
                }
            }
        } else if (e is NoInternetException) {
            fragment.errorDialogLauncher().showNoConnectionError(activity)
        } else {
            fragment.errorDialogLauncher().showDefaultError(activity)
        }
    }
}
