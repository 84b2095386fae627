/*
 * Reports the outcome of the OkHttp call that Downloader enqueues through the downloader's
 * callbacks. A 2xx body is saved by saveResponseToFile and the file goes to onSuccess. Network
 * failures, save failures and non-2xx responses go to onError.
 */
package app.download3

import android.content.Context
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class CallbackDownloader(
    private val downloader: Downloader,
    private val context: Context
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Log.d("CallbackDownloader", "onFailure($e)")
        downloader.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            Log.d("CallbackDownloader", "onResponse($response)")
            try {
                val responseBody = response.body!!
                val dest = Downloader.saveResponseToFile(
                    downloader,
                    responseBody,
                    context
                )
                downloader.onSuccess(dest)
            } catch (e: IOException) {
                e.printStackTrace()
                downloader.onError(e)
            }
        } else {
            Log.d("CallbackDownloader", "onFailureResponse($response)")
            // A status such as 404 becomes an IllegalStateException carrying the HTTP reason
            // phrase.
            downloader.onError(IllegalStateException(response.message))
        }
        // Closes the response whether the body was saved or rejected.
        response.close()
    }

}
