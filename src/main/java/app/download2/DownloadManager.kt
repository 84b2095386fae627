/*
 * Runs file downloads on an IO coroutine scope, keeping at most one pending Downloader per remote
 * path, and forwards their outcome to a ManagerListener. download() marks its request as the
 * current one, then either reuses the pending Downloader for that path or adds a new one and
 * launches a coroutine that checks the local asset, fetches the file and writes it to disk. The
 * manager is the listener of every Downloader it creates, so onSuccess and onFailure drop that
 * path from the pending list before forwarding. cancelAll() clears the list and cancels the scope,
 * and the next download() builds a new scope.
 */
package app.download2

import android.content.Context
import android.util.Log
import app.remote.ApiClient
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManager<in T>(context: Context, private val listener: ManagerListener<T>) : Downloader.DownloadListener<T> {

    private val apiClient = ApiClient.getInstance(context.applicationContext)
    /**
     * Downloaders that are started but not yet finished, unique by remote path; it is locked on
     * itself because callbacks run on IO threads while download and cancelAll run on the caller's
     * thread.
     */
    private val pendingDownloads = ArrayList<Downloader<T>>()
    /**
     * A var because a cancelled scope cannot launch again, so download() swaps in a fresh one.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Volatile because download() writes it and the completion callbacks read it from IO threads.
     */
    @Volatile
    private var currentRequest: DownloadRequest<T>? = null

    override fun onStarted(request: DownloadRequest<T>) = listener.onStarted(request)

    override fun onSuccess(request: DownloadRequest<T>) {
        synchronized(pendingDownloads) { pendingDownloads.removeAll { it.request.remotePath == request.remotePath } }
        // isCurrent compares with the latest download() call, e.g. download(A) then download(B):
        // when A finishes it reports false, B reports true.
        listener.onSuccess(request.remotePath == currentRequest?.remotePath, request)
    }

    override fun onFailure(request: DownloadRequest<T>, exception: Exception) {
        synchronized(pendingDownloads) { pendingDownloads.removeAll { it.request.remotePath == request.remotePath } }
        listener.onError(request.remotePath == currentRequest?.remotePath, request, exception)
    }

    fun download(request: DownloadRequest<T>) {
        // After cancelAll() the scope's job is cancelled and isActive is false.
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.IO)
        }

        currentRequest = request

        synchronized(pendingDownloads) {
        // When a download for the same path is already pending, nothing is launched; only
        // currentRequest changes, so its later result is reported with isCurrent true.
        pendingDownloads.firstOrNull { it.request.remotePath == request.remotePath }
                ?: Downloader(apiClient, request, this).let {
                    pendingDownloads.add(it)
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                // Bundled or already saved files skip the network and report
                                // success without onStarted.
                                if (it.request.localAsset.needsDownload()) {
                                    it.listener.onStarted(it.request)
                                    val responseBody = it.apiClient.downloadFile(it.request.remotePath).body()!!
                                    if (Downloader.writeToDisk2(it, responseBody, it.request.localAsset.filePath)) {
                                        it.listener.onSuccess(it.request)
                                    } else {
                                        val message = "Unable to save: ${it.request.remotePath}"
                                        Log.e("Downloader", message)
                                        it.listener.onFailure(it.request, Exception(message))

                                    }
                                } else {
                                    it.listener.onSuccess(it.request)
                                }
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                it.listener.onFailure(it.request, e)
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                it.listener.onFailure(it.request, e)
                            } catch (e: CancellationException) {
                                e.printStackTrace()
                                it.listener.onFailure(it.request, e)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                it.listener.onFailure(it.request, e)
                            }
                        }
                    }
                }
        }

    }

    /** Forgets the queued downloads and stops the running ones. */
    fun cancelAll() {
        // Clearing first means the failure callbacks of cancelled coroutines find nothing left to
        // remove.
        synchronized(pendingDownloads) { pendingDownloads.clear() }
        scope.cancel()
    }

    interface ManagerListener<in T> {
        fun onSuccess(isCurrent: Boolean, request: DownloadRequest<T>)
        fun onStarted(request: DownloadRequest<T>)
        fun onError(isCurrent: Boolean, request: DownloadRequest<T>, exception: Exception)
    }

}
