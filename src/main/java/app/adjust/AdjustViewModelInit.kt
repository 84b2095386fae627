/*
 * Starts three concurrent coroutines in the given scope. Feature lists and session state are
 * handled on Dispatchers.IO, and progress results on the scope's own dispatcher.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdjustViewModelInit(
    private val viewModel: AdjustViewModel,
) {
    /**
     * Launches coroutines to initialize the ViewModel.
     */
    fun start(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Only non-empty feature lists reach the options LiveData.
            viewModel.backdropRepository.featureListFlow.collect(FeatureListEmitter(viewModel))
        }
        coroutineScope.launch(Dispatchers.IO) {
            viewModel.handleSessionState(viewModel.editingSession.state)
        }
        // No dispatcher is given, so this collector runs on the caller's scope dispatcher, unlike
        // the two above.
        coroutineScope.launch {
            viewModel.backdropRepository._progressFlow.collect(UiActionEmitter(viewModel))
        }
    }
}
