package app.media

import android.content.Context
import app.lazy.SingletonHolder
import lm.p_2
import lm.s_2
import xk.c_2

class MediaCache private constructor(
    private val context: Context
) {

    val cache: s_2

    init {
        val cacheConfig = c_2(context.applicationContext)
        // Stored under the app's cache directory, which the system may clear.
        cache = s_2(
            context.applicationContext.cacheDir,
            p_2(),
            cacheConfig
        )
    }

    companion object : SingletonHolder<MediaCache, Context>({ context -> MediaCache(context) })
}
