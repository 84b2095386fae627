/*
 * Lazily assembles an e_2 from the cache held by CacheHolder, a c_2 made from the given context,
 * and an executor, and shares the holder through the SingletonHolder companion. Constructing a
 * holder forces that lazy value at once and calls d() on the result.
 */
package ai.prinolix.tutorial.ui.cache

import android.content.Context
import java.util.concurrent.Executor
import app.lazy.SingletonHolder
import ul.e_2
import xk.c_2

class DownloadHolder(context: Context) {

    val appContext = context
    val cacheLazy = lazy { CacheHolder.getInstance(appContext).cache }
    val databaseProvider: c_2
    val downloadManagerLazy: Lazy<e_2> = lazy {
        // Runs download tasks directly on the calling thread
        val executor = Executor { it.run() }
        e_2(
            appContext,
            databaseProvider,
            cacheLazy.value,
            km.t_2.a_2().apply { e = true },
            executor,
        )
    }

    init {
        // This must be assigned before the next line reads downloadManagerLazy, because the lazy
        // block passes databaseProvider to e_2.
        databaseProvider = c_2(context)
        downloadManagerLazy.value.d()
    }

    companion object : SingletonHolder<DownloadHolder, Context>(::DownloadHolder)

}
