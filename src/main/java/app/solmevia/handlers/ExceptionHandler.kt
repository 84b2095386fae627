/*
 * Turns an exception from the sky screen into an error dialog, and does nothing once the fragment
 * has no activity. A segmentation failure gets a dialog with a retry action when the device is
 * online, and a no-connection dialog otherwise. No-internet and all other exceptions get their own
 * dialogs.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.network.NetworkUtils
import app.network.NoInternetException
import app.network.SegmentationException

class ExceptionHandler(private val fragment: SkyFragment): (Exception) -> Unit {

    override fun invoke(e: Exception) {
        fragment.activity?.let {
            when (e) {
                is SegmentationException -> {
                    // The online check separates a failed model run from a lost connection, and
                    // each branch passes its own pair of actions to the dialog.
                    if (NetworkUtils.isOnline(fragment.requireContext())) {
                        fragment.activity?.let { nonNullActivity ->
                            fragment.errorDialogLauncher.showError(nonNullActivity,
                                FragmentDismissAction(fragment),
                                RunModelAction(fragment))
                        }
                    } else {
                        fragment.activity?.let { nonNullActivity ->
                            fragment.errorDialogLauncher.showNoConnection(nonNullActivity,
                                FragmentRefreshAction(fragment),
                                LaunchInScopeAction(fragment))
                        }
                    }
                }
                is NoInternetException -> fragment.errorDialogLauncher.showNoConnectionError(it)
                else -> fragment.errorDialogLauncher.showDefaultError(it)
            }
        }
    }
}
