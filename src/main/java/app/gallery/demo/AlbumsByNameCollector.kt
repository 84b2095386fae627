/*
 * Builds a map from album name to album out of one media list and emits it as a cold flow: each
 * collect emits Loading, reads the list, then emits Success. The map keeps insertion order, so the
 * recents album under the configured name comes first, followed by the named albums in
 * case-insensitive name order. With no media the map is empty.
 */
package app.gallery.demo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.media.model.Album
import app.slider.Resource
import java.io.File

internal class AlbumsByNameCollector(
    private val repository: SettingsFlowProvider,
) : Flow<Resource<Map<String, Album>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource<Map<String, Album>>>,
    ) {
        collector.emit(Resource.Loading(null))
        val mediaList = repository.settingsSource.getFlow()
        val albums = mutableMapOf<String, Album>()

        if (mediaList.isNotEmpty()) {
            val coverPath = mediaList.first().path
            val settings = repository.getSettings()

            albums[settings.recentsAlbumName] =
                Album(name = settings.recentsAlbumName, folder = "", coverImagePath = coverPath)

            // This is taken before the sort below, so the recents album keeps the list's incoming
            // order, capped at settings.limit items.
            albums[settings.recentsAlbumName]?.mediaList?.addAll(mediaList.take(settings.limit))

            val comparator = String.CASE_INSENSITIVE_ORDER
            mediaList.sortWith(compareBy(comparator) { it.album })

            /* Group media by album name */
            mediaList.forEach { media ->
                val albumName = media.album

                // The sort is stable, so an album's folder and cover come from its first item in
                // the incoming order; for example, /x/Screenshots/a.png gives folder
                // /x/Screenshots.
                if (albums[albumName] == null) {
                    val path = File(media.path).parentFile?.absolutePath ?: ""
                    albums[albumName] = Album(name = albumName, folder = path, coverImagePath = media.path)
                }
                albums[albumName]?.mediaList?.add(media)
            }
        }
        collector.emit(Resource.Success(albums))
    }
}
