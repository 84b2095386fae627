/*
 * Pages Pixabay photo search results for one query through the Paging library, using page numbers
 * from 1 as keys. load fetches the page named by the key with params.loadSize items, and
 * getRefreshKey maps a scroll anchor back to a page to reload.
 */
package paging

import ai.prinolix.custom.data.network.models.PixabayResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import config.ApiKeys
import network2.PixabayApi
import retrofit2.HttpException
import java.io.IOException

class PixabayPagingSource(

  private val pixabayApi: PixabayApi,

  private val query: String

) : PagingSource<Int, PixabayResponse.Hit>() {

  /**
   * Read once from the configured keys, on the first load.
   */
  private val hideApiKey: String by lazy {
    return@lazy ApiKeys.pixabayApiKey
  }

  override fun getRefreshKey(state: PagingState<Int, PixabayResponse.Hit>): Int? {
    // If the nearest page has prevKey 3, it is page 4, so 3 + 1 is returned; the first page has no
    // prevKey, so its nextKey 2 minus 1 gives page 1.
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PixabayResponse.Hit> {
    // Start page
    val position = params.key ?: 1
    return try {
      val result = pixabayApi.searchPhotos(hideApiKey, query, position, params.loadSize)
      // nextKey is never null on success, so paging ends only through the 400 branch below.
      LoadResult.Page(
        result.hits,
        prevKey = if (position == 1) null else position - 1,
        nextKey = position + 1
      )
    } catch (e: IOException) {
      LoadResult.Error(e)
    } catch (e: HttpException) {
      // A 400 response means there are no further pages
      if (e.code() == 400) LoadResult.Page(
        emptyList(),
        prevKey = if (position == 1) null else position - 1,
        nextKey = null
      ) else LoadResult.Error(e)
    }
  }
}
