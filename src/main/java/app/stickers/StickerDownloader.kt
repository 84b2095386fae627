/*
 * Adapts Glide's CustomTarget to two callbacks. Each StickerTarget keeps the path it was created
 * for and passes that path with the loaded bitmap to onBitmapReady. A failed load goes to onError.
 */
package app.stickers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StickerDownloader(
    val context: Context,
    val onBitmapReady: (String, Bitmap) -> Unit,
    val onError: (String) -> Unit
) {

    companion object {
        private const val TAG = "StickerDownloader"
    }

    inner class StickerTarget(val path: String) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            Log.d(TAG, "onResourceReady: ")
            onBitmapReady(path, resource)
        }

        /**
         * The message passed to onError is the same fixed text for every path.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            onError("Sticker not found")
        }

        /**
         * Only logs: nothing here tracks or releases the bitmap that was handed to onBitmapReady.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            Log.d(TAG, "onLoadCleared : ")
        }
    }
}
