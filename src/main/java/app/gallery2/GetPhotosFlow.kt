/*
 * Feeds paged photos for one category into a LiveData builder. Pages come from filterRepository
 * when the source is Unsplash and from searchRepository for every other source. The flow is cached
 * in the view model's scope, so loaded pages outlive this collector, and each PagingData is
 * emitted to the LiveData scope.
 */
package app.gallery2

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.gallery.GalleryViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest

class GetPhotosFlow(
    private val source: CustomSourceType,
    private val viewModel: GalleryViewModel,
    private val category: String
) : suspend (LiveDataScope<PagingData<PhotoBO>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<PagingData<PhotoBO>>) {
        when(source) {
            CustomSourceType.Unsplash -> {
                // collectLatest suspends here until the flow ends or the LiveData scope is
                // cancelled, and it drops an unfinished emit when newer paging data arrives.
                viewModel.filterRepository.createTask(category)
                    .cachedIn(viewModel.viewModelScope)
                    .collectLatest { photoPagingData ->
                        scope.emit(photoPagingData)
                    }
            }
            else -> {
                viewModel.searchRepository.createTask(category)
                    .cachedIn(viewModel.viewModelScope)
                    .collectLatest { photoPagingData ->
                        scope.emit(photoPagingData)
                    }
            }
        }
    }

    private companion object {
        // The source is passed as an enum packed into an int: its ordinal plus one
        const val SOURCE_FILTER = 3
    }
}
