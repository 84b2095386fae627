/*
 * Holds the repositories the gallery's loaders use and exposes the category list as LiveData. Hilt
 * injects the constructor parameters, which are re-exposed as public properties, with the Pixabay
 * and Unsplash repositories typed as TaskFactory.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.config.CustomConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import category.CategoryRepository
import ai.prinolix.custom.data.models.CategoryBO
import app.gallery2.CategoriesLoader
import app.tasks2.PixabayRepository
import app.tasks2.TaskFactory
import app.tasks2.UnsplashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class GalleryViewModel @Inject constructor(
    imageRepository: CategoryRepository,
    searchRepository: PixabayRepository,
    filterRepository: UnsplashRepository,
) : ViewModel() {
    /**
     * Set by GalleryFragment in onViewCreated; reading it earlier throws.
     */
    lateinit var config: CustomConfig
    val imageRepository: CategoryRepository = imageRepository
    val searchRepository: TaskFactory = searchRepository
    val filterRepository: TaskFactory = filterRepository
    private val dispatcher: CoroutineDispatcher
    get() {
      return Dispatchers.Main
  }


    /**
     * Built lazily: the block starts on the main dispatcher once pagedItems gains an active
     * observer, and passes this view model to CategoriesLoader.
     */
    val pagedItems: LiveData<List<CategoryBO>> =
        liveData(dispatcher){
            CategoriesLoader(this@GalleryViewModel)
        }
}
