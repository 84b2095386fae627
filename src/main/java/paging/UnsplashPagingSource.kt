/*
 * Pages Unsplash photo search results for one query, keyed by page numbers from 1. Each load sends
 * an authorization value built from the access key along with the query, page and loadSize, and
 * stops appending at the total page count the response reports.
 */
package paging

import ai.prinolix.custom.data.network.models.unsplash.UnsplashPhoto
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import config.ApiKeys
import network2.UnsplashApi
import retrofit2.HttpException
import java.io.IOException

// Handle API requests for fetching paginated photos.
class UnsplashPagingSource(

  private val unsplashApi: UnsplashApi,

  private val query: String

) : PagingSource<Int, UnsplashPhoto>() {

  private val hideClientId: String by lazy {
    // Builds the header value once, on first use, from the configured access key.
    return@lazy "Client-ID ${ApiKeys.unsplashAccessKey}"
  }

  override fun getRefreshKey(state: PagingState<Int, UnsplashPhoto>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UnsplashPhoto> {
    // Start page
    val position = params.key ?: 1
    return try {
      val result = unsplashApi.searchPhotos(hideClientId, query, position, params.loadSize)
      // With totalPages 3, page 2 gets nextKey 3 and page 3 gets null, which ends appends.
      LoadResult.Page(
        result.results,
        prevKey = if (position == 1) null else position - 1,
        nextKey = if (position < result.totalPages) position + 1 else null
      )
    } catch (e: IOException) {
      LoadResult.Error(e)
    } catch (e: HttpException) {
      // Every HTTP error, 400 included, becomes an error result, so the list shows a failure
      // rather than an end of data.
      LoadResult.Error(e)
    }
  }
}
