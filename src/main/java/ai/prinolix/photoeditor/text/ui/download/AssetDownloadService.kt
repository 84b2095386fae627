package ai.prinolix.photoeditor.text.ui.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.download.DownloadHandlerFactory
import app.download.DownloadTaskFactory
import app.download.HiltAssetDownloadService
import text.download.AssetDownloader
import text.download.DownloadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.notification.ForegroundNotificationProvider
import app.notification.NotificationProvider
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

/**
 * Runs one download at a time: requests that arrive while BUSY wait in requestQueue, and the
 * service stops itself once the queue is empty.
 */
class AssetDownloadService : HiltAssetDownloadService(), DownloadListener {

    // Factory to create asset downloader for each new request.
    @Inject
    lateinit var downloaderFactory: DownloadTaskFactory
    /**
     * Replaced by startDownload for each request; callbacks report on the most recently started
     * one.
     */
    var downloader: AssetDownloader? = null

    // Factory to create notification generator for each new request.
    @Inject
    lateinit var notificationGeneratorFactory: DownloadHandlerFactory
    private var notificationGenerator: NotificationProvider? = null

    // The current service state
    @Volatile
    private var state = State.IDLE

    // Id of the most recent start command, so stopping does not drop a later one.
    private var lastStartId = 0

    // Local binder
    private val binder = LocalBinder()

    // Download request queue.
    val requestQueue = ConcurrentLinkedQueue<DownloadRequest>()

    // Coroutine scope for downloading a asset; one at a time, so events are sent in the order they happen.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    // Shared flow to receives messages.
    private val eventFlow = MutableSharedFlow<DownloadEvent>()
    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and events sent with no collector are dropped.
     */
    val sharedEventFlow = eventFlow

    /*
     * Start the next download task if request queue is not empty,
     * otherwise stop the service.
     * */
    @Synchronized
    private fun startNextDownloadOrFinish() {
        Log.d(TAG, "startNextDownloadOrFinish() requestQueue.size = ${requestQueue.size}")
        // poll() returns null on an empty queue, which selects the stop branch.
        val request = requestQueue.poll()
        if (request != null) {
            state = State.BUSY
            startDownload(request)
        }
        // Stop the service.
        else {
            // true also removes the ongoing notification posted under NOTIFICATION_ID.
            stopForeground(true)
            state = State.IDLE
            stopSelf(lastStartId)
        }
    }

    /*
     * Generate and send download status event.
     * */
    override fun onStart(request: DownloadRequest) {
        scope.launch {
            Log.d(TAG, "onStart: $request")
            state = State.BUSY
            // If no notification is built, startForeground is skipped and the service is not
            // promoted to the foreground.
            notificationGenerator?.buildNotification()?.let { notification ->
                startForeground(NOTIFICATION_ID, notification)
            }
            eventFlow.emit(DownloadEvent.Started(request))
        }
    }

    /*
     * Generate and send download status event.
     * */
    override fun onProgress(request: DownloadRequest, progress: Int) {
        scope.launch {
            eventFlow.emit(DownloadEvent.Progress(request, progress))
            // Posting under NOTIFICATION_ID updates the ongoing notification in place instead of
            // adding a new one.
            notificationGenerator?.buildNotification()?.let { notification ->
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .notify(NOTIFICATION_ID, notification)
            }
        }
    }

    /*
     * Generate and send download status event.
     * */
    override fun onSuccess(request: DownloadRequest) {
        // The summary uses a clock-derived id so each one is posted as its own notification rather
        // than replacing the ongoing one.
        scope.launch {
            Log.d(TAG, "onSuccess: $request")
            eventFlow.emit(DownloadEvent.Success(request))
            (notificationGenerator as? ForegroundNotificationProvider)
                ?.buildSummaryNotification()
                ?.let { notification ->
                    val id = System.currentTimeMillis().toInt()
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .notify(id, notification)
                }
            // Runs only after the event and summary are sent, so the next request replaces
            // downloader and notificationGenerator afterwards.
            startNextDownloadOrFinish()
        }
    }

    /*
     * Generate and send download status event.
     * */
    override fun onError(request: DownloadRequest, exception: Exception) {
        scope.launch {
            Log.d(TAG, "onError: $request")
            exception.printStackTrace()
            eventFlow.emit(DownloadEvent.Error(request, exception))
            (notificationGenerator as? ForegroundNotificationProvider)
                ?.buildSummaryNotification()
                ?.let { notification ->
                    val id = System.currentTimeMillis().toInt()
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .notify(id, notification)
                }
            // A failed request does not halt the queue; the next one still starts.
            startNextDownloadOrFinish()
        }
    }

    // Start a download using a new asset downloader.
    fun startDownload(request: DownloadRequest) {
        state = State.BUSY
        // Both are assigned before download() runs, so its callbacks use this request's
        // notification generator.
        downloader = downloaderFactory.createDownloadTask(request, this)
        notificationGenerator = notificationGeneratorFactory.createHandler(request)
        scope.launch {
            downloader?.download()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // Intents with no action or request, or with another action, are ignored.
        intent.let { _intent ->
            val action = _intent.action ?: return@let
            val request = _intent.getParcelableExtra<DownloadRequest>(REQUEST_KEY) ?: return@let
            when (action) {
                ACTION_ASSET_DOWNLOAD -> synchronized(this) {
                    when (state) {
                        // IDLE starts at once; BUSY leaves the request for
                        // startNextDownloadOrFinish.
                        State.IDLE -> startDownload(request)
                        State.BUSY -> requestQueue.add(request)
                    }
                }
            }
        }
        return binder
    }

    inner class LocalBinder : Binder(), ServiceInterface {
        override val service: AssetDownloadService get() = this@AssetDownloadService
        override val sharedEventFlow: SharedFlow<DownloadEvent> get() = this@AssetDownloadService.sharedEventFlow
    }

    /** What a bound client sees: the service itself and its download events. */
    interface ServiceInterface {
        val service: AssetDownloadService
        val sharedEventFlow: SharedFlow<DownloadEvent>
    }

    /** [STATE_DOWNLOADING] while a request runs, else [STATE_IDLE]. */
    fun getState(): Int = if (state == State.BUSY) STATE_DOWNLOADING else STATE_IDLE

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        // Cancels any running download and pending event emissions.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(this) {
            lastStartId = startId
            intent?.let { _intent ->
                val action = _intent.action ?: return@let
                val request = _intent.getParcelableExtra<DownloadRequest>(REQUEST_KEY) ?: return@let
                when (action) {
                    ACTION_ASSET_DOWNLOAD -> {
                        when (state) {
                            State.IDLE -> startDownload(request)
                            State.BUSY -> requestQueue.add(request)
                        }
                    }
                }
            }
        }
        // The service is not recreated after being killed, and requests still in the queue are
        // lost.
        return START_NOT_STICKY
    }

    // States of download service.
    private enum class State {
        IDLE,
        BUSY,
    }

    companion object {
        // Download action
        const val ACTION_ASSET_DOWNLOAD = "Download"

        // Request key used to send/receive intent.
        const val REQUEST_KEY = "Request"

        // Notification ID.
        const val NOTIFICATION_ID = 101

        private const val TAG = "AssetDownloadService"

        const val STATE_IDLE = 0
        const val STATE_DOWNLOADING = 1
    }
}
