package b0

import kotlinx.coroutines.flow.Flow
import recent.PhotoItem

/**
 * The recently used images of the custom sources.
 */
interface ConfigRepository {

    /** Stores [photo] as the newest recent image of its source and feature. */
    suspend fun addRecent(photo: PhotoItem)

    /** The recent images of [sourceType] for [featureId], newest first. */
    fun getRecentlyUsedCategories(sourceType: String, featureId: String): Flow<List<PhotoItem>>
}
