package ai.prinolix.photoeditor.home.helpers.carousel.player

import android.util.Log
import app.media.MediaEngine
import ul.c_2
import ul.e_2
import ul.h_2

class VideoCachingService : h_2() {
    /**
     * Deferred because applicationContext is unavailable while the service is being constructed;
     * the engine is built on first use.
     */
    private val cacheLazy = lazy {
        MediaEngine(applicationContext)
    }

    override fun b(): e_2 {
        val engine = cacheLazy.value
        val downloadNotificationHelper = cacheLazy.value.playerLazy.value
        Log.d(TAG, "getDownloadManager: ${engine.cacheLazy.value}")
        downloadNotificationHelper.d.add(downloadListener)
        return downloadNotificationHelper
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy() so the download manager no longer holds this
        // service's listener; this also builds the engine if b() never ran.
        cacheLazy.value.playerLazy.value.d.remove(downloadListener)
        super.onDestroy()
    }

    override fun c() {
    }

    // Registered with the download manager; every callback is a no-op.
    private val downloadListener = object : e_2.c_2 {
        override fun c(downloadManager: e_2) {
        }

        override fun b() {
        }

        override fun e() {
        }

        override fun a(downloadManager: e_2) {
        }

        override fun d(downloadManager: e_2, download: c_2) {
        }

        override fun g(downloadManager: e_2, flag: Boolean) {
        }

        override fun f(downloadManager: e_2, download: c_2) {
        }
    }

    companion object {
        private const val TAG = "VideoCachingService"
    }
}
