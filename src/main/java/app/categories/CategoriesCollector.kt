package app.categories

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.categories.CategoryViewModel
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects the categories flow and emits every emission to this [LiveDataScope].
 */
suspend fun LiveDataScope<List<CategoryBO>>.collectCategories(
    viewModel: CategoryViewModel
) {
    val configs = viewModel.configs // Config
    // Only the upstream getCategories work runs on IO; collect and emit stay in the LiveData
    // scope's context.
    val flow =  viewModel.configSource
        .getCategories(configs.path)
        .flowOn(Dispatchers.IO) // Background work

    // Suspends until the flow completes, emitting each list whole.
    flow.collect { categories ->
        this.emit(categories) // Emit flow emission to this [LiveDataScope]
    }
}
