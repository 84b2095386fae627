/*
 * Launches a coroutine on the IO dispatcher that passes the editing session's state to
 * handleEditingResult.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.initViewModel(viewModel: SellelixViewModel) = launch(Dispatchers.IO) {
    viewModel.handleEditingResult(viewModel.editingSession.state)
}
