/*
 * Counts bytes written through the wrapped stream and credits them both to the progress entry of
 * the request chosen by setCurrentRequest and to a stream-wide total. Entries report on their own
 * thresholds, while the total notifies ProcessTask listeners. close closes the stream, then
 * flushes every entry and sends a last notification.
 */
package app.graph.progress

import com.facebook.GraphRequest
import com.facebook.internal.h0_2
import java.io.FilterOutputStream
import java.io.IOException

class ProgressOutputStream internal constructor(
    out: FilterOutputStream,
    private val listeners: ProgressListeners,
    private val progressMap: Map<GraphRequest, BaseFeatureListBinding>,
    private val threshold: Long
) : FilterOutputStream(out), WeakEntry {
    private var bytesWritten: Long
    private var lastNotifiedBytes: Long
    private val total: Long
    private var currentProgress: BaseFeatureListBinding? = null

    companion object {
        const val DEFAULT_THRESHOLD = 0
    }
    init {
        val background = ContextHolder
        h0_2.e()
        // total is the notification step: listeners fire again once bytesWritten has grown this
        // much since the last notification.
        total = background.progressThreshold.get()
        bytesWritten = 0L
        lastNotifiedBytes = 0L
    }
    override fun setCurrentRequest(request: GraphRequest?) {
        currentProgress =
            if (request != null) {
                // A request missing from progressMap leaves currentProgress null, so its bytes
                // count only toward the stream total.
                progressMap[request]
            } else {
                null
            }
    }
    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (progress in progressMap.values) {
            progress.reportProgress()
        }
        notifyListeners()
    }
    fun addBytes(bytes: Long) {
        currentProgress?.let {
            it.progress += bytes
            // With lastReportedProgress 100 and reportThreshold 50, progress 140 stays silent and
            // 150 reports; reaching maxProgress reports regardless.
            if (it.progress >= it.lastReportedProgress + it.reportThreshold ||
                it.progress >= it.maxProgress) {
                it.reportProgress()
            }
        }
        bytesWritten += bytes
        // Once bytesWritten reaches the constructor threshold, every later nonempty write notifies
        // as well.
        if (bytesWritten >= lastNotifiedBytes + total || bytesWritten >= threshold) {
            notifyListeners()
        }
    }
    fun notifyListeners() {
        if (bytesWritten > lastNotifiedBytes) {
            for (listener in listeners.items) {
                if (listener is ProgressListeners.ProcessTask) {
                    val callback = Runnable { listener.onProgress() }
                    val b = listeners.handler?.post(callback)
                    // A null result means no handler is set, so the callback runs on the writing
                    // thread.
                    if (b == null) {
                        callback.run()
                    }
                }
            }
            lastNotifiedBytes = bytesWritten
        }
    }
    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }
    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addBytes(length.toLong())
    }
    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addBytes(1L)
    }
}
