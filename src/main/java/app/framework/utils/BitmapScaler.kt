/*
 * Bitmap helpers for writing images out and reshaping them: compression at quality 100 to a JPEG
 * path or an open stream, scaling to another bitmap's size or within a bounding box, MediaStore
 * timestamp values for a new image, and a suspending Glide load. The functions are independent and
 * share no state.
 */
package app.framework.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Save a bitmap to the given JPEG file.
 */
fun saveJpeg(source: Bitmap, localPath: String) {
    val os: FileOutputStream = FileOutputStream(localPath)
    source.compress(Bitmap.CompressFormat.JPEG, 100, os)
    os.close()
}

fun scaleToBitmap(source: Bitmap, target: Bitmap): Bitmap {
    // The copy always yields a mutable ARGB_8888 bitmap, whatever config the source had.
    return Bitmap.createScaledBitmap(source, target.width, target.height, true).copy(
        Bitmap.Config.ARGB_8888, true
    )
}

fun resizeToFit(src: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    var bitmapFun = src
    val actualWidth = src.width
    val actualHeight = src.height
    // Images already inside both limits are returned as the same instance, unscaled.
    if (actualWidth > maxWidth || actualHeight > maxHeight) {
        var bitmapWidth: Int
        var bitmapHeight: Int
        val imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = maxWidth.toFloat() / maxHeight

        // A zero or negative limit skips scaling and returns the source unchanged.
        if (maxHeight > 0 && maxWidth > 0) {
            // Picks the binding side so the aspect ratio is kept. For a 4000x3000 source in
            // 1000x1000, imgRatio 1.33 is not below maxRatio 1.0, so width becomes 1000 and height
            // 750. For 1000x2000 in 800x800, height becomes 800 and width 400.
            if (maxRatio > imgRatio) {
                bitmapHeight = maxHeight
                bitmapWidth = (imgRatio * maxHeight).toInt()
            } else {
                bitmapWidth = maxWidth
                bitmapHeight = (bitmapWidth / imgRatio).toInt()
            }
            bitmapFun =
                Bitmap.createScaledBitmap(src, bitmapWidth, bitmapHeight, true)
        }
    }
    return bitmapFun
}

fun createImageValues(): ContentValues {
    val values = ContentValues()
    // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, each from its own clock
    // read.
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    return values
}

fun compressToStream(bitmap: Bitmap, stream: OutputStream?, format: Bitmap.CompressFormat) {
    if (stream != null) {
        try {
            // use closes the stream after compressing; a failure is logged and not rethrown.
            stream.use { stream ->
                bitmap.compress(format, 100, stream)
            }
        } catch (e: Exception) {
            Log.e("BitmapHelpers", "saveImageToStream: ", e)
        }
    }
}

suspend fun loadBitmapAsync(
    context: Context,
    uri: Uri,
    displayOptions: com.bumptech.glide.load.engine.DiskCacheStrategy
) = suspendCancellableCoroutine<Bitmap> { continuation ->

   val requestOption = com.bumptech.glide.Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .diskCacheStrategy(displayOptions)
            .skipMemoryCache(false)
   // The block never resumes the continuation itself; resuming it is left to BitmapTarget.
   val target = BitmapTarget(continuation)
    requestOption.into(target)
}
