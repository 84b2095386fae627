/*
 * Process-wide media cache stored in a "media" folder under the app cache directory, reached
 * through a SingletonHolder companion; NoOpCacheEvictor means entries are never evicted
 * automatically.
 */
package app.media

import android.content.Context
import app.lazy.SingletonHolder
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class MediaCache private constructor(
    private val context: Context
) {

    val cache: SimpleCache

    init {
        // The application context is used so the cache does not hold a shorter-lived context.
        val cacheConfig = StandaloneDatabaseProvider(context.applicationContext)
        cache = SimpleCache(
            File(context.applicationContext.cacheDir, "media"),
            NoOpCacheEvictor(),
            cacheConfig
        )
    }

    companion object : SingletonHolder<MediaCache, Context>({ context -> MediaCache(context) })
}
