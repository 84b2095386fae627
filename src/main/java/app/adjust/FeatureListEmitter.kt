package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import kotlinx.coroutines.flow.FlowCollector

class FeatureListEmitter(private val viewModel: AdjustViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Empty lists are dropped, so observers keep the last non-empty options.
        if (value.isNotEmpty()) {
            viewModel.mutableOptions.postValue(value)
        }
    }
}
