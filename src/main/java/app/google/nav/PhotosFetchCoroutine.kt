/*
 * Runs a photo search for one query and forwards each result to a LiveData scope. The cast throws
 * unless the view model's query cache is a RemoteDataSourceImpl.
 */
package app.google.nav

import ai.prinolix.custom.ui.google.GoogleSearchViewModel
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.collectLatest
import items.ItemState
import network.search.RemoteDataSourceImpl
import network.search.searchPhotos
import app.data.Result

class PhotosFetchCoroutine(
    private val scope: LiveDataScope<Result<List<ItemState>>>,
    private val viewModel: GoogleSearchViewModel,
    private val searchQuery: String
) {
    suspend fun invokeSuspend() {
        (viewModel.queryCache as RemoteDataSourceImpl)
            .searchPhotos(searchQuery, false)
            .collectLatest {
                scope.emit(it)
            }
    }
}
