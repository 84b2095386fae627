package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.util.Log
import app.animation.LoaderState
import app.framework.utils.Event
import filter.state.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BackdropViewModelCollector(
    private val scope: CoroutineScope,
    private val viewModel: BackdropViewModel
) {

    fun start() {
        // features collecting
        scope.launch(Dispatchers.IO) {
            viewModel.featureProcessor.features.collect {
                // Empty feature lists are skipped, so the last non-empty list is kept.
                if (it.isNotEmpty()) {
                    viewModel.mutableFeatures.i(it)
                }
            }
        }

        // editing state handling
        scope.launch(Dispatchers.IO) {
            // Reads editingState once rather than collecting it, so later changes are not
            // forwarded from here.
            viewModel.editingSession.editingState.let { viewModel.onEditingStateChanged(it) }
        }

        // UI state collecting
        scope.launch {
            viewModel.featureProcessor.uiState.collect { action ->
                Log.d("BackdropViewModel", "handleUIStateAction(action: $action)")
                // Initial is ignored; every other result posts a fresh LoaderState panel event,
                // and failures also post the exception as an error event.
                if (action is LoadResult.Initial) {
                    // do nothing
                } else if (action is LoadResult.Failure) {
                    viewModel.panelState.k(Event(LoaderState()))
                    viewModel.errorEvent.i(Event(action.exception))
                } else {
                    viewModel.panelState.k(Event(LoaderState()))
                }
            }
        }

        // UI action collecting
        scope.launch {
            viewModel.featureProcessor.uiActions.collect { action ->
                viewModel.handleUIAction(action)
            }
        }

        // access state collecting; the emitted values are not used
        scope.launch(Dispatchers.Default) {
            // Keeps observeAccess collected for as long as the scope lives.
            viewModel.accessManager.observeAccess().collect {
            }
        }

    }
}
