package app.media

import android.content.Context
import app.lazy.SingletonHolder
import km.t_2
import ul.e_2
import xk.c_2

class MediaEngine private constructor(
    private val context: Context
) {

    private val cacheConfig = c_2(context)

    /**
     * Built lazily, so the shared cache is created only when the player is built.
     */
    private val cacheLazy = lazy {
        MediaCache.getInstance(context).cache
    }

    private val playerLazy = lazy {

        // Work handed to this executor runs inline on the submitting thread.
        val directExecutor = DirectExecutor()

        val exoConfig = t_2.a_2().apply { e = true }
        val player = e_2(
            context,
            cacheConfig,
            cacheLazy.value,
            exoConfig,
            directExecutor
        )
        player
    }

    /**
     * Forces playerLazy, and with it the cache, during construction.
     */
    init {
        /**
         * Create the player as soon as [MediaEngine] is constructed.
         * */
        playerLazy.value.d()
    }

    companion object : SingletonHolder<MediaEngine, Context>({ context -> MediaEngine(context) })
}
