/*
 * Turns a text query into a paged flow of PhotoBO items backed by Pixabay. A Pager drives
 * PixabayPagingSource in pages of 20, and every emitted page is mapped photo by photo. Subscribers
 * get each photo with isPremium false, while other users get a flag drawn at random from
 * premiumFlags.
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
import network2.PixabayApi
import paging.PixabayPagingSource

class PixabayRepository(
    private val pixabayApi: PixabayApi,
    private val purchasePreferences: PurchasePreferences) : TaskFactory {

    /**
     * One true among ten entries marks roughly one in ten photos premium for non-subscribers. Each
     * photo is drawn independently, so a remapped photo may get a different flag.
     */
    private val premiumFlags = listOf(false, false, false, false, true,
        false, false, false, false, false)

    override fun createTask(query: String): Flow<PagingData<PhotoBO>> {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20)
        ) {
            PixabayPagingSource(pixabayApi, query)
        }.flow.map {
            it.map { photoDTO ->
                if (purchasePreferences.isSubscribed()) {
                    // The full-HD URL is used when present, and largeImageURL is the fallback when
                    // it is null.
                    PhotoBO(
                        id = photoDTO.id.toString(),
                        thumb = photoDTO.previewURL,
                        image = photoDTO.fullHDURL ?: photoDTO.largeImageURL,
                        isPremium = false
                    )
                } else {
                    PhotoBO(
                        id = photoDTO.id.toString(),
                        thumb = photoDTO.previewURL,
                        image = photoDTO.fullHDURL ?: photoDTO.largeImageURL,
                        isPremium = premiumFlags.random()
                    )
                }
            }
        }
    }
}
