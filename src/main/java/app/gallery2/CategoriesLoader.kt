/*
 * Streams categories for the config's path into the LiveData being built: the repository flow runs
 * upstream on Dispatchers.IO, CategoriesEmitter forwards each list, and the call suspends until
 * the flow ends.
 */
package app.gallery2

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.gallery.GalleryViewModel
import androidx.lifecycle.LiveDataScope
import category.CategoryRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun LiveDataScope<List<CategoryBO>>.CategoriesLoader(viewModel: GalleryViewModel) {
    (viewModel.imageRepository as CategoryRepositoryImpl).getCategories(viewModel.config.path)
        .flowOn(Dispatchers.IO)
        .collect(CategoriesEmitter(this))
}
