/*
 * Builds one lm.s_2 over the app's cache directory, using a c_2 made from the application context,
 * and shares that holder through the SingletonHolder companion.
 */
package ai.prinolix.tutorial.ui.cache

import android.content.Context
import app.lazy.SingletonHolder
import xk.c_2

/**
 * Keeps reference for cache.
 */
class CacheHolder(context: Context) {

    val appContext = context

    val cache: lm.s_2

    init {
        val databaseProvider = c_2(context.applicationContext)
        cache = lm.s_2(context.applicationContext.cacheDir, lm.p_2(), databaseProvider)
    }

    companion object : SingletonHolder<CacheHolder, Context>(::CacheHolder)

}
