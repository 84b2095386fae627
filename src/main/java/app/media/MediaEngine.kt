/*
 * Builds an ExoPlayer DownloadManager over the shared MediaCache, an HTTP data source that follows
 * cross-protocol redirects, and a direct executor, and resumes downloads as soon as the engine
 * exists.
 */
package app.media

import android.content.Context
import app.lazy.SingletonHolder
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class MediaEngine private constructor(
    private val context: Context
) {

    private val cacheConfig = StandaloneDatabaseProvider(context)

    /**
     * Resolves the MediaCache singleton on first access, which happens while playerLazy is built.
     */
    val cacheLazy = lazy {
        MediaCache.getInstance(context).cache
    }

    val playerLazy = lazy {

        // Download tasks run on whichever thread submits them.
        val directExecutor = DirectExecutor()

        val exoConfig = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        val player = DownloadManager(
            context,
            cacheConfig,
            cacheLazy.value,
            exoConfig,
            directExecutor
        )
        player
    }

    /**
     * This block must stay below the properties, since cacheConfig and both lazies are initialized
     * in declaration order and are needed here.
     */
    init {
        /**
         * Create the player as soon as [MediaEngine] is constructed.
         * */
        playerLazy.value.resumeDownloads()
    }

    companion object : SingletonHolder<MediaEngine, Context>({ context -> MediaEngine(context) })
}
