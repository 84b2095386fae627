package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [BaseCoroutine] which, if the feature list has not been loaded yet, reloads it whenever
 * the purchase state is emitted.
 */
internal class FeatureListLoader(private val viewModel: FilterViewModel) : BaseCoroutine() {

    override suspend fun run() {
        // Checked once at start: if filters are already loaded nothing is observed; otherwise
        // every purchase emission reloads the list.
        if (viewModel.filterManager.filtersFlow.value.isEmpty()) {
            viewModel.purchasePreferences.observe().collect(LoadingFlagEmitter(viewModel))
        }
    }

    private class LoadingFlagEmitter(private val viewModel: FilterViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = viewModel.filterManager.run {
            // Set before reloading so the new list reflects the current purchase state.
            effectMapper.purchased = value
            getFeatureList(null)
        }
    }
}
