/*
 * Closes the remover screen in two steps. The view model's onClose runs in the caller's context,
 * and the screen close then runs on the main dispatcher.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.closeScreen

class CloseWarningCoroutine(private val fragment: RemoverFragment) {

    suspend fun run() {
        fragment.viewModel.onClose()
        // The screen is closed only after onClose has returned.
        withContext(Dispatchers.Main) { CloseWarningDismissCoroutine(fragment).run() }
    }

    class CloseWarningDismissCoroutine(private val fragment: RemoverFragment) {
        suspend fun run() {
            fragment.closeScreen()
        }
    }

}
