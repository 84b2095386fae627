/*
 * Runs ExoPlayer's download service on the DownloadManager held by the shared MediaEngine instance
 * instead of building its own. getDownloadManager attaches a no-op listener, and onDestroy
 * detaches it from the same manager; no scheduler or notification is supplied.
 */
package ai.prinolix.photoeditor.home.helpers.carousel.player

import android.app.Notification
import android.util.Log
import app.media.MediaEngine
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler

class VideoCachingService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    /**
     * Lazy because applicationContext is not usable while the service is being constructed; the
     * first read happens in getDownloadManager.
     */
    private val cacheLazy = lazy {
        MediaEngine.getInstance(applicationContext)
    }

    override fun getDownloadManager(): DownloadManager {
        val engine = cacheLazy.value
        val downloadNotificationHelper = cacheLazy.value.playerLazy.value
        Log.d(TAG, "getDownloadManager: ${engine.cacheLazy.value}")
        downloadNotificationHelper.addListener(downloadListener)
        return downloadNotificationHelper
    }

    override fun onDestroy() {
        cacheLazy.value.playerLazy.value.removeListener(downloadListener)
        super.onDestroy()
    }

    /**
     * With no scheduler, downloads resume once requirements are met only if the process is still
     * alive.
     */
    override fun getScheduler(): Scheduler? = null

    // Never asked for: the service runs without a foreground notification.
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        error("VideoCachingService shows no notification")

    // Registered with the download manager; every callback is a no-op.
    private val downloadListener = object : DownloadManager.Listener {}

    companion object {
        private const val TAG = "VideoCachingService"
    }
}
