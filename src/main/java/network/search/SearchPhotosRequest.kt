/*
 * Picks the API call per request: forceRefresh calls searchFaceImages, otherwise
 * searchLargeImages, both with the same query.
 */
package network.search

import network2.SearchApi

class SearchPhotosRequest(
    private val forceRefresh: Boolean,
    private val apiClient: SearchApi,
    private val query: String
) {

    suspend operator fun invoke() = if (forceRefresh) {
        apiClient.searchFaceImages(query)
    } else {
        apiClient.searchLargeImages(query)
    }

}
