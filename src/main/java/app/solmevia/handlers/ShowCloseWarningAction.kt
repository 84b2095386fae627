package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowCloseWarningAction(
    private val fragment: SkyFragment
): Function0<Unit> {
    override operator fun invoke() {
        dq.c_2.u(fragment).e {
            val viewModel = fragment.viewModel
            // Changes are reverted first. Closing the editor then switches to the main dispatcher.
            viewModel.revertChanges()
            withContext(Dispatchers.Main) {
                SkyFragment.closeEditor(fragment)
            }
        }
    }
}
