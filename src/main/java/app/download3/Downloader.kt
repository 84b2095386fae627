/*
 * Downloads config.url to a file. The constructor builds a client with ResponseBodyInterceptor as
 * a network interceptor, along with the request. execute runs cache and enqueues the call. Results
 * arrive on OkHttp's dispatcher thread via onSuccess or onError.
 */
package app.download3

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class Downloader(
    val config: DownloaderConfig,
    val cache: () -> Unit,
    val onProgress: (progress: Long, max: Long, interval: Long) -> Unit,
    val onSuccess: (dest: File) -> Unit,
    val onError: (e: Throwable) -> Unit,
) {
    var progressCallback: ((progress: Long, max: Long, interval: Long) -> Unit)? = onProgress
    val resultForwarder = TaskResultForwarder(this)
    val httpClient:OkHttpClient
    val request:Request

    init {
        val builder = OkHttpClient.Builder()
        builder.networkInterceptors().add(ResponseBodyInterceptor(this))
        httpClient = builder.build()
        // Each Downloader tags its request with a new random UUID string under the Any class key.
        val requestTag = UUID.randomUUID().toString()
        request = Request.Builder().url(config.url).tag(Any::class.java, requestTag).build()
    }

    /** Reports the start, then downloads on OkHttp's thread; CallbackDownloader saves the body. */
    fun execute(context: Context) {
        cache()
        httpClient.newCall(request).enqueue(CallbackDownloader(this, context))
    }

    companion object {

        fun saveResponseToFile(
            downloader: Downloader,
            responseBody: ResponseBody,
            context: Context
        ): File {

            // With filePath null, the target is context.filesDir/Fonts.zip, and any existing file
            // there is truncated.
            val dest = File(
                downloader.config.filePath ?: context.filesDir,
                downloader.config.fileName
            )

            FileOutputStream(dest).use {
                // The whole body is read into memory first. An IOException propagates to
                // CallbackDownloader, which passes it to onError.
                it.write(responseBody.source().inputStream().use { it.readBytes() })
            }

            return dest
        }
    }

}
