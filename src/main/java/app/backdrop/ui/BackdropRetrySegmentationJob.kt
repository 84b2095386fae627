package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel

class BackdropRetrySegmentationJob(private val viewModel: BackdropViewModel) {

    /*
    * Runs the editing-state handling again with the session's current state.
    * */
    suspend fun run() {

        // The session state is read when the job runs, so a retry uses the latest state.
        val state = viewModel.editingSession.state
        viewModel.onEditingStateChanged(state)
    }
}
