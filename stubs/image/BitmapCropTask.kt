// Stand-in for uCrop's BitmapLoadTask (com.yalantis.ucrop.task.BitmapLoadTask); uCrop is not
// served. Decodes the image to crop, no larger than the required size, off the main thread.
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import java.io.IOException

@Suppress("DEPRECATION")
class BitmapCropTask(
    private val context: Context,
    private val inputUri: Uri,
    private val outputUri: Uri,
    private val requiredWidth: Int,
    private val requiredHeight: Int,
    private val callback: LoadCallback
) : AsyncTask<Void, Void, Any>() {

    interface LoadCallback {
        fun onBitmapLoaded(bitmap: Bitmap, inputUri: Uri, outputUri: Uri)
        fun onFailure(e: Exception)
    }

    /** The bitmap, or the exception that stopped it. */
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Any = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open().use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Cannot decode $inputUri")
        var sampleSize = 1
        while (bounds.outWidth / sampleSize > requiredWidth || bounds.outHeight / sampleSize > requiredHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // No EXIF orientation is read or applied in this stub, so a rotated photo stays as it was
        // stored. uCrop's BitmapLoadTask turns the decoded bitmap upright and retries with a
        // larger sample size when it runs out of memory.
        open().use { BitmapFactory.decodeStream(it, null, options) } ?: throw IOException("Cannot decode $inputUri")
    } catch (e: Exception) {
        e
    }

    private fun open() = context.contentResolver.openInputStream(inputUri) ?: throw IOException("Cannot open $inputUri")

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Any) {
        if (result is Bitmap) callback.onBitmapLoaded(result, inputUri, outputUri)
        else callback.onFailure(result as Exception)
    }
}
