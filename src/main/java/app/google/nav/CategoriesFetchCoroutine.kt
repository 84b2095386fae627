/*
 * Streams the category list for the view model's configured path into a LiveData. The repository's
 * flow runs upstream on the IO dispatcher, and a small collector passes each emitted list to the
 * LiveData scope.
 */
package app.google.nav

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.google.GoogleSearchViewModel
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class CategoriesFetchCoroutine(
   private val scope: LiveDataScope<List<CategoryBO>>,
   private val viewModel: GoogleSearchViewModel
) {

    // Collects the categories for the configured path on another dispatcher and emits each list to the LiveData.
    suspend fun invokeSuspend() {
        val path = viewModel.config.path

        viewModel.repository.getCategories(path)
            .flowOn(Dispatchers.IO)
            .collect(CategoriesCollector(scope))
    }

    /**
     * Adapts collect to LiveDataScope.emit, so each list the flow yields becomes the LiveData's
     * next value in order.
     */
    class CategoriesCollector(private val scope: LiveDataScope<List<CategoryBO>>)
        : FlowCollector<List<CategoryBO>> {

        override suspend fun emit(value: List<CategoryBO>) {
            scope.emit(value)
        }
    }
}
