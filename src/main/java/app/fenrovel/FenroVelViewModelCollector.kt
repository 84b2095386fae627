/*
 * Links the feature repository's flows to the view model's mutable state. Each collect job is
 * launched in the scope given to the constructor and writes into the view model's LiveData or
 * state fields. Two jobs run once rather than observing a flow. Work in these jobs stops when that
 * scope is cancelled.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.lighting.FxMetadata
import editor.drawerase.DrawEraseState
import filter.state.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import taskbar.TaskbarState

class FenroVelViewModelCollector(
    private val scope: CoroutineScope,
    private val viewModel: FenroVelViewModel
) {
    /**
     * Must be called once. Each call launches all five jobs again, which would duplicate every
     * collector.
     */
    fun start() {
        scope.FeatureListCollectJob()
        scope.UiActionCollectJob()
        scope.UiRequestCollectJob()
        scope.ConfigCollectJob()
        scope.OverlayConfigCollectJob()
    }


    /**
     * Mirrors every effect list emission straight into the view model's feature items.
     */
    private fun CoroutineScope.FeatureListCollectJob() = launch {
        viewModel.featureRepository.effectsStateView.collect { list ->
            viewModel.mutableFeatureItems.value = list
        }
    }

    /**
     * Only failures reach the UI, wrapped in a one-shot Event. Initial emissions are ignored.
     */
    private fun CoroutineScope.UiActionCollectJob() = launch {
        viewModel.featureRepository.uiStateView.collect { uiState ->
            Log.d("FenroVelViewModel", "handleUIAction(action: $uiState)")
            when (uiState) {
                is LoadResult.Initial -> Unit
                is LoadResult.Failure -> viewModel.mutableErrorEvent.postValue(Event(uiState.exception))
            }
        }
    }

    private fun CoroutineScope.UiRequestCollectJob() = launch {
        viewModel.featureRepository.selectionEventsView.collect { request ->
            Log.d("FenroVelViewModel", "handleUIRequest(request: $request)")
            // The selection's metadata type picks the reaction: empty clears the overlay and
            // resets state, FenroVel metadata runs the request coroutine, placeholder fires a
            // one-shot event.
            when (val metadata = request.metadata) {
                is FxMetadata.Empty -> {
                    // Launched in viewModelScope rather than the collector scope, so this work is
                    // not tied to the collector scope.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.applyTransparentOverlay()
                        // Both states are posted fresh, which resets erase and taskbar state to
                        // defaults after the overlay is cleared.
                        viewModel.mutableEraseState.postValue(DrawEraseState())
                        viewModel.mutableUiState.postValue(TaskbarState())
                    }
                }
                is FxMetadata.FenroVelMetadata -> {
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        FenroVelUiRequestCoroutine(
                            this@FenroVelViewModelCollector.viewModel,
                            request
                        )()
                    }
                }
                FxMetadata.Placeholder -> {
                    viewModel.mutablePlaceholderEvent.postValue(Event(Unit))
                }
            }
        }

    }

    /**
     * Runs once. A null hint resource posts nothing.
     */
    private fun CoroutineScope.ConfigCollectJob() = launch {
        val messageResource = viewModel.imageSource.fetchFenroVelHint()
        if (messageResource != null) {
            viewModel.mutableMessageRes.postValue(Event(messageResource))
        }
    }

    /**
     * Handles the editing session's current state once, on the IO dispatcher.
     */
    private fun CoroutineScope.OverlayConfigCollectJob() = launch(Dispatchers.IO) {
        viewModel.handleImageResult(viewModel.editingSession.state)
    }
}
