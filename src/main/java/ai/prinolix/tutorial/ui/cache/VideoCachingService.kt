/*
 * A subclass of h_2 that returns the e_2 shared through DownloadHolder. b() resolves that e_2,
 * logs the cache and adds this service's single DownloadListener to its d collection. onDestroy
 * removes that same listener before calling the superclass teardown. Every DownloadListener
 * callback has an empty body.
 */
package ai.prinolix.tutorial.ui.cache

import android.util.Log
import ul.c_2
import ul.e_2
import ul.h_2

class VideoCachingService : h_2() {

    val holder = lazy { DownloadHolder.getInstance(this.applicationContext) }
    val listener = DownloadListener()

    override fun b(): e_2 {
        val downloadManager = holder.value.downloadManagerLazy.value
        Log.d("VideoCachingService", "getDownloadManager: ${holder.value.cacheLazy.value}")
        downloadManager.d.add(listener)
        return downloadManager
    }

    override fun c() {
    }

    override fun onDestroy() {
        // Reading holder.value here creates the DownloadHolder and its e_2 if b() was never
        // called.
        holder.value.downloadManagerLazy.value.d.remove(listener)
        super.onDestroy()
    }

    class DownloadListener : e_2.c_2 {
        override fun a(downloadManager: e_2) {
        }

        override fun b() {
        }

        override fun c(downloadManager: e_2?) {
        }

        override fun d(downloadManager: e_2?, download: c_2) {
        }

        override fun e() {

        }

        override fun f(downloadManager: e_2?, download: c_2) {
        }

        override fun g(downloadManager: e_2?, waiting: Boolean) {

        }
    }

}
