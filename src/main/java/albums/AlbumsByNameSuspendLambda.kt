package albums

import app.album.Album
import app.slider.Resource
import config.EditingSession
import java.io.File
import kotlinx.coroutines.flow.flow

/**
 * Repository implementation for fetching and transforming media data.
 *
 * Acts as the bridge between the Data Source (MediaStore) and the Domain layer,
 * mapping raw data into domain models.
 *
 * @param dataSource The data source for retrieving media from the device.
 * @param settings The selector's filtering / display settings.
 */
open class AlbumRepositoryImpl(
    private val dataSource: AlbumDataSource,
    val settings: EditingSession,
) : AlbumRepository {

    /**
     * Sets up the data source to fetch all media files, organizes them into albums by folder name,
     * and adds an overall album named by [settings] if there are files available.
     *
     * @return A Flow Resource object of Map<String, Album> where the key is the album name (folder name).
     */
    override suspend fun getAllAlbumsByName() = flow {
        // Loading goes out before the query runs.
        emit(Resource.Loading(null))

        val allFiles = dataSource.queryMediaFiles()
        val albums = mutableMapOf<String, Album>()

        // With no files the result is an empty map and no overall album is made.
        if (allFiles.isNotEmpty()) {
            // The cover URI is the first file's path, the newest when the data source sorts by
            // date descending.
            val recentAlbum = Album(
                name = settings.albumName,
                folder = "",
                coverImagePath = allFiles.first().path ?: "",
            )

            albums[settings.albumName] = recentAlbum
            // The overall album holds only files passing settings.filter; folder albums below
            // receive every file.
            albums[settings.albumName]?.mediaList?.addAll(allFiles.filter(settings.filter))

            allFiles.forEach { mediaItem ->
                val folderName = mediaItem.album ?: ""

                // A folder named like settings.albumName reuses the overall album, so its files
                // are appended there.
                var managedAlbum = albums[folderName]
                if (managedAlbum == null) {
                    managedAlbum = Album(
                        name = folderName,
                        folder = File(mediaItem.path ?: "").parentFile?.absolutePath ?: "",
                        coverImagePath = mediaItem.path ?: ""
                    )
                    albums[folderName] = managedAlbum
                }
                managedAlbum.mediaList?.add(mediaItem)
            }
        }

        emit(Resource.Success(albums))
    }
}
