package category

import ai.prinolix.custom.data.models.CategoryBO
import kotlinx.coroutines.flow.Flow

/**
 * Categories of the custom image source, read from a directory of the app's assets.
 */
interface CategoryRepository {
    fun getCategories(directory: String): Flow<List<CategoryBO>>
}
