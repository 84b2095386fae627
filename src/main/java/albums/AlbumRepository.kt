package albums

import app.album.Album
import app.slider.Resource
import kotlinx.coroutines.flow.Flow

/** The device's photos grouped into albums by folder name. */
interface AlbumRepository {
    suspend fun getAllAlbumsByName(): Flow<Resource<Map<String, Album>>>
}
