/*
 * Handles the backdrop repository's progress results for the adjust view model. Every result is
 * logged, but only a failure reaches the UI: its exception is wrapped in an Event and posted to
 * errorSource.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import android.util.Log
import app.framework.utils.Event
import filter.state.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class UiActionEmitter(private val viewModel: AdjustViewModel) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        Log.d("BackdropViewModel", "handleUIStateAction(action: $value)")
        // Initial and every other result type fall through with no effect.
        when (value) {
            is LoadResult.Initial -> {
            }
            is LoadResult.Failure -> {
                viewModel.errorSource.postValue(Event(value.exception))
            }
            else -> {}
        }
    }
}
