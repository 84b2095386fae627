/*
 * Turns an exception from the clothes screen into a dialog on the fragment's activity. A
 * segmentation failure gets a dialog with two callbacks: one runs the fragment's
 * onErrorDialogAction, and the other launches RetrySegmentationCoroutine on the view model's
 * scope. Which dialog is shown depends on whether the device is online. A missing connection, or
 * any other exception, gets a plain dialog with no retry.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.viewModelScope
import app.dialog.error.showDefaultError
import app.dialog.error.showNoConnectionError
import app.network.NoInternetException
import app.network.SegmentationException
import app.network.isOnline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClothesErrorHandler(
    private val fragment: ClothesFragment
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        fragment.run {
            if (it is SegmentationException) {
                // Online shows the general error dialog and offline shows the no-connection
                // variant, both with the same two actions.
                if (requireContext().isOnline()) {
                    // A detached fragment has a null activity, and then no dialog is shown.
                    activity?.let { activity ->
                        errorDialogCreator.showError(activity, {
                            onErrorDialogAction()
                        }, {
                            viewModel().apply {
                                // The retry runs on Dispatchers.IO in viewModelScope, so closing
                                // the dialog does not cancel it; clearing the view model does.
                                viewModelScope.launch(Dispatchers.IO) {
                                    RetrySegmentationCoroutine(this@apply).execute()
                                }
                            }
                        })
                    }
                } else {
                    activity?.let { activity ->
                        errorDialogCreator.showNoConnection(activity, {
                            onErrorDialogAction()
                        }, {
                            viewModel().apply {
                                viewModelScope.launch(Dispatchers.IO) {
                                    RetrySegmentationCoroutine(this@apply).execute()
                                }
                            }
                        })
                    }
                }
            } else if (it is NoInternetException) {
                fragment.activity?.let { activity ->
                    fragment.errorDialogCreator.showNoConnectionError(activity)
                }
            } else {
                fragment.activity?.let { activity ->
                    fragment.errorDialogCreator.showDefaultError(activity)
                }
            }
        }
    }
}
