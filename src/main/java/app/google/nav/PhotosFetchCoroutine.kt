package app.google.nav

import ai.prinolix.custom.ui.google.GoogleSearchViewModel
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.collectLatest
import u.ItemState
import app.data.Result

class PhotosFetchCoroutine(
    private val scope: LiveDataScope<Result<List<ItemState>>>,
    private val viewModel: GoogleSearchViewModel,
    private val searchQuery: String
) {
    suspend fun invokeSuspend() {
        viewModel.queryCache
            .remoteDataSource
            .searchPhotos(searchQuery)
            .collectLatest {
                scope.emit(it)
            }
    }
}
