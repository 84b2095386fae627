/*
 * Wraps an OkHttp response body so each read reports progress to the Downloader behind a
 * TaskResultForwarder; length and type pass through. source() builds the buffered counting source
 * once and reuses it, so one running total covers one stream.
 */
package progress

import app.download3.Downloader
import app.download3.TaskResultForwarder
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * A wrapper for [ResponseBody] that notifies progress using [TaskResultForwarder].
 */
internal class ProgressResponseBody(
    private val delegate: ResponseBody,
    private val progressListener: TaskResultForwarder,
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source = delegate.source()
            bufferedSource = ProgressForwardingSource(
                source,
                delegate,
                progressListener
            )
                .buffer()
        }
        return bufferedSource!!
    }

    private class ProgressForwardingSource(
        source: Source,
        private val responseBody: ResponseBody,
        private val progressListener: TaskResultForwarder?,
    ) : ForwardingSource(source) {

        private var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            // Each read asks the wrapped source for up to DEFAULT_BUFFER_SIZE bytes in place of
            // byteCount; -1 at end of stream leaves the total unchanged.
            val bytesRead = super.read(sink, DEFAULT_BUFFER_SIZE.toLong())
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0

            // Also fires at end of stream with -1; e.g. reads of 8192 then 1000 on a 9192-byte
            // body report totals 8192, 9192, then 9192 again.
            progressListener?.let { listener ->
                (listener.completionSource as Downloader).progressCallback?.invoke(
                    bytesRead,
                    totalBytesRead,
                    responseBody.contentLength()
                )
            }

            return bytesRead
        }
    }
}
