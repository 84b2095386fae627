package b0

import app.db.RecentDao
import app.recent.RecentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import recent.PhotoItem

/**
 * [ConfigRepository] over the Room table of recent images ([RecentDao]). An image used again is
 * updated in place, so it moves to the front of the list.
 */
class DefaultConfigRepository(private val recentDao: RecentDao) : ConfigRepository {

    override suspend fun addRecent(photo: PhotoItem) {
        val entity = RecentEntity(
            photo.id, photo.type, photo.featureId, photo.imageUrl, photo.fullSize, photo.isPremium,
            System.currentTimeMillis()
        )
        // exists() blocks: callers run this off the main thread.
        val known = recentDao.exists(photo.id, photo.type, photo.featureId)
        if (known) recentDao.update(entity) else recentDao.insert(entity)
    }

    override fun getRecentlyUsedCategories(sourceType: String, featureId: String): Flow<List<PhotoItem>> = flow {
        emit(recentDao.getRecent(sourceType, featureId).map { PhotoItem(it.idx, it.sourceType, it.featureIdentifier, it.thumb, it.image, it.isPremium) })
    }
}
