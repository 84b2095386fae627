/*
 * Connects the filter view model to its filter manager's flows. observe launches four coroutines
 * in the given scope: the filter list is copied into filterList, load failures become one-shot
 * error events, each feature request is passed to editingActions wrapped in a UiRequestHandler,
 * and the editing session's result is handled on the IO dispatcher. All four read and write the
 * same view model.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.feature.FeatureRequest
import app.framework.utils.Event
import filter.state.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FilterViewModelObserver(private val viewModel: FilterViewModel) {

    fun observe(coroutineScope: CoroutineScope) {
        // Each collect suspends until its flow ends, so every collector gets its own launch; that
        // way the four run side by side instead of one waiting on the one before it.
        coroutineScope.launch { FilterListCollector(viewModel).collect() }
        coroutineScope.launch { UiActionCollector(viewModel).collect() }
        coroutineScope.launch { UiRequestCollector(viewModel).collect() }
        // Image result handling runs on Dispatchers.IO so it stays off the caller's thread.
        coroutineScope.launch(Dispatchers.IO) { EditorStateCollector(viewModel).run() }
    }

    private class FilterListCollector(private val viewModel: FilterViewModel) {
        suspend fun collect() {
            viewModel.filterManager.filtersFlow.collect(FilterListEmitter(viewModel))
        }

        private class FilterListEmitter(private val viewModel: FilterViewModel) : FlowCollector<List<FeatureItem>> {
            override suspend fun emit(value: List<FeatureItem>) {
                // Each emitted list replaces the whole filter list.
                viewModel.filterList.value = value
            }
        }
    }

    private class UiActionCollector(private val viewModel: FilterViewModel) {
        suspend fun collect() {
            viewModel.filterManager.errorFlow.collect(UiActionEmitter(viewModel))
        }

        class UiActionEmitter(private val viewModel: FilterViewModel) : FlowCollector<LoadResult> {
            override suspend fun emit(value: LoadResult): Unit = viewModel.run {
                Log.d("FilterViewModel", "handleUIAction(action: $value)")
                // Only Failure has an effect; Initial and every other result are logged and then
                // dropped.
                when (value) {
                    is LoadResult.Initial -> Unit
                    is LoadResult.Failure -> {
                        // Wrapping the exception in an Event makes each failure a separate
                        // one-shot notification.
                        errorEvent.value = Event(value.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    private class UiRequestCollector(private val viewModel: FilterViewModel) {
        suspend fun collect() {
            viewModel.filterManager.requestStream.collect(UiRequestEmitter(viewModel))
        }

        private class UiRequestEmitter(private val viewModel: FilterViewModel) : FlowCollector<FeatureRequest> {
            override suspend fun emit(value: FeatureRequest) {
                viewModel.run {
                    Log.d("FilterViewModel", "handleUIRequest(request: $value)")
                    // The request is not handled here but passed to runAction as a
                    // UiRequestHandler, bound to the view model's own scope rather than the
                    // collector's.
                    editingActions.runAction(
                        action = UiRequestHandler(viewModel, value),
                        scope = viewModelScope,
                    )
                }
            }
        }
    }

    private class EditorStateCollector(private val viewModel: FilterViewModel) {
        suspend fun run() {
            viewModel.run {
                editingSession.editingResult.handleImageResult()
            }
        }
    }
}
