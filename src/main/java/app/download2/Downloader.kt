/*
 * Bundles one download's file service, request and listener, and streams an HTTP response body
 * into a local file. The manager builds these objects and drives them, and it calls writeToDisk2
 * from its coroutine; this class only saves bytes and reports the result as a Boolean.
 */
package app.download2

import android.util.Log
import app.remote.FileService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

class Downloader<T>(val apiClient: FileService, val request: DownloadRequest<T>, val listener: DownloadListener<T>) {

    interface DownloadListener<in T> {
        fun onStarted(request: DownloadRequest<T>)
        fun onSuccess(request: DownloadRequest<T>)
        fun onFailure(request: DownloadRequest<T>, exception: Exception)
    }

    companion object {

        /**
         * Copies the body to path in 4096-byte chunks, overwriting any existing file, and returns
         * true only after every byte is written and flushed; any IOException yields false.
         */
        fun writeToDisk2(downloader: Downloader<*>, body: ResponseBody, path: String): Boolean {
            Log.d("Downloader", "writeToDisk($path) ")

            try {
                val futureStudioIconFile = File(path)

                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null

                try {
                    val fileReader = ByteArray(4096)

                    // Used only for the progress log; it is -1 when the server gives no length.
                    val fileSize = body.contentLength()
                    var fileSizeDownloaded: Long = 0

                    inputStream = body.source().inputStream()
                    outputStream = FileOutputStream(futureStudioIconFile)

                    while (true) {
                        val read = inputStream!!.read(fileReader)

                        if (read == -1) {
                            break
                        }

                        outputStream.write(fileReader, 0, read)

                        fileSizeDownloaded += read.toLong()

                        Log.d("Downloader", "file download: $fileSizeDownloaded of $fileSize")

                    }

                    outputStream.flush()

                    return true
                } catch (e: IOException) {
                    Log.d("Downloader", "read crash ${e.message}")

                    return false
                } finally {
                    inputStream?.close()

                    outputStream?.close()
                }
            } catch (e: IOException) {
                Log.d("Downloader", "extract crash")

                return false
            }

        }

    }

}
