/*
 * A load's outcome: Initial before any result, or Failure carrying the caught exception.
 */
package filter.state

sealed class LoadResult {
    object Initial : LoadResult()

    class Failure(val exception: Exception) : LoadResult()
}
