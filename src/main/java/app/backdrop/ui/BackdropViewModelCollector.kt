/*
 * Connects the backdrop view model to its data source streams. start launches separate coroutines
 * in the given scope, and each one feeds one stream into view-model state or handlers. Feature
 * lists, status results and UI actions flow in from dataSource, and purchase preferences are only
 * observed.
 */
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

    /**
     * Each launch is independent, so one collector suspending does not delay the others, and
     * cancelling the scope stops them all.
     */
    fun start() {
        // features collecting
        scope.launch(Dispatchers.IO) {
            viewModel.dataSource.featureListAlias.collect {
                // Empty lists are dropped, so observers keep the last non-empty list; postValue is
                // used because this runs on an IO thread.
                if (it.isNotEmpty()) {
                    viewModel.mutableFeatures.postValue(it)
                }
            }
        }

        // editing state handling
        scope.launch(Dispatchers.IO) {
            // Passes editingSession.state to onEditingStateChanged a single time, on an IO thread.
            viewModel.editingSession.state.let { viewModel.onEditingStateChanged(it) }
        }

        // UI state collecting
        scope.launch {
            viewModel.dataSource.statusFlow.collect { action ->
                Log.d("BackdropViewModel", "handleUIStateAction(action: $action)")
                // Initial is skipped. Every other result replaces panelState with a new default
                // LoaderState wrapped in Event, and a Failure also posts its exception to
                // errorEvent.
                if (action is LoadResult.Initial) {
                    // do nothing
                } else if (action is LoadResult.Failure) {
                    viewModel.panelState.value = Event(LoaderState())
                    viewModel.errorEvent.postValue(Event(action.exception))
                } else {
                    viewModel.panelState.value = Event(LoaderState())
                }
            }
        }

        // UI action collecting
        scope.launch {
            viewModel.dataSource.actionFlow.collect { action ->
                viewModel.handleUIAction(action)
            }
        }

        // access state collecting; the emitted values are not used
        scope.launch(Dispatchers.Default) {
            viewModel.purchasePreferences.observeSubscribed().collect {
            }
        }

    }
}
