/*
 * Adapts a LiveDataScope into a FlowCollector, so each list a collected flow emits becomes the
 * LiveData's current value.
 */
package app.gallery2

import ai.prinolix.custom.data.models.CategoryBO
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

class CategoriesEmitter(
    private val liveDataScope: LiveDataScope<List<CategoryBO>>,
) : FlowCollector<List<CategoryBO>> {

    override suspend fun emit(value: List<CategoryBO>) {
        liveDataScope.emit(value)
    }
}
