/*
 * Launches on the fragment's lifecycle scope once it is created and reverts the view model's
 * changes. Only after that does it switch to the main dispatcher to finish editing, so the revert
 * completes first.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowCloseWarningAction(
    private val fragment: SkyFragment
): Function0<Unit> {
    override operator fun invoke() {
        fragment.lifecycleScope.launchWhenCreated {
            val viewModel = fragment.viewModel
            viewModel.revertChanges()
            withContext(Dispatchers.Main) {
                fragment.finishEditing()
            }
        }
    }
}
