/*
 * Cold flow: each collection first emits Loading without data, then runs the search request
 * through fetchData and emits that result mapped to item states.
 */
package network.search

import app.data.Result
import app.data.fetchData
import items.ItemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetch the image search results.
 *
 * @param query The text query.
 */
internal fun RemoteDataSourceImpl.searchPhotos(
    query: String,
    forceRefresh: Boolean
): Flow<Result<List<ItemState>>> = flow {
    emit(Result.Loading(null))
    val result = fetchData(SearchPhotosRequest(forceRefresh, apiClient, query))
    val response = SearchPhotosMapper(this@searchPhotos).invoke(result)
    emit(response)
}
