/*
 * Turns a text query into a paged flow of PhotoBO items backed by Unsplash. A Pager drives
 * UnsplashPagingSource in pages of 20, and every emitted page is mapped photo by photo. The
 * preview URL becomes the thumbnail and the raw URL the full image. Subscribers never see premium
 * photos, and others get a random flag from premiumFlags.
 */
package app.tasks2

import ai.prinolix.custom.data.models.PhotoBO
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.preferences.PurchasePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network2.UnsplashApi
import paging.UnsplashPagingSource

class UnsplashRepository(private val unsplashApi: UnsplashApi,
                         private val purchasePreferences: PurchasePreferences
) : TaskFactory {

    /**
     * Holds one true in ten entries, so random() marks about a tenth of photos premium, drawn
     * independently for each photo.
     */
    private val premiumFlags = listOf(true, false, false, false, false, false,
        false, false, false, false)

    override fun createTask(queryString: String): Flow<PagingData<PhotoBO>> {
        return Pager(config = PagingConfig(pageSize = 20, initialLoadSize = 20)) {
            UnsplashPagingSource(unsplashApi, queryString)
        }.flow.map {
            it.map { photoDTO ->
                val urls = photoDTO.urls
                // isSubscribed() is checked for each photo as it is mapped, not once per query.
                if (purchasePreferences.isSubscribed()) {
                    PhotoBO(
                        id = photoDTO.id,
                        thumb = urls.preview,
                        image = urls.raw,
                        isPremium = false
                    )
                } else {
                    PhotoBO(
                        id = photoDTO.id,
                        thumb = urls.preview,
                        image = urls.raw,
                        isPremium = premiumFlags.random()
                    )
                }
            }
        }
    }
}
