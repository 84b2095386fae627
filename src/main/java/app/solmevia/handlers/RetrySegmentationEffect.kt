/*
 * Feeds the editing session's current state back into handleEditState, suspending until that call
 * returns.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel

class RetrySegmentationEffect(
    private val viewModel: SkyViewModel
) {
    suspend operator fun invoke() {
        viewModel.editingSession.state.let {
            viewModel.handleEditState(it)
        }
    }
}
