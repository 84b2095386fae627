/*
 * Fetches one item by its integer id; suspends, so call it from a coroutine.
 */
package fetch

interface ItemFetcher {
    suspend fun fetchItem(id: Int)
}
