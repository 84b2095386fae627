/*
 * Reverts the view model's changes, then dismisses the fragment on the main thread for
 * CloseWarningLauncher.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdjustFragment.closeWarningCoroutine() {
    viewModel.revertChanges()

    // Dispatched back to the main thread.
    withContext(Dispatchers.Main) { closeWarningDismissCoroutine() }
}
