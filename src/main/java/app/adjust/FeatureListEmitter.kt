/*
 * Posts each non-empty feature list to the view model's options LiveData. Empty lists are dropped,
 * so observers keep the last list.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import app.adjust2.AdjustUiModel
import kotlinx.coroutines.flow.FlowCollector

class FeatureListEmitter(private val viewModel: AdjustViewModel) : FlowCollector<List<AdjustUiModel>> {
    override suspend fun emit(value: List<AdjustUiModel>) {
        if (value.isNotEmpty()) {
            // postValue is used because this collector runs on an IO thread.
            viewModel.mutableOptions.postValue(value)
        }
    }
}
