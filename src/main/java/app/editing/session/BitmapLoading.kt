/*
 * Decodes an image from a content Uri at reduced size: a bounds-only pass picks a subsampling
 * factor, a second pass decodes, EXIF orientation is applied, and the bitmap is resized to fit a
 * square of the requested size. That size can be chosen from the device's total memory. Each step
 * opens its own stream from the Uri.
 */
package app.editing.session

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import app.framework.utils.resizeToFit
import java.io.IOException

/**
 * Counts the divisor up by one until half the longer side divided by it drops below requiredSize.
 * For example, 4000x3000 with 1920 gives half 2000; 2000/1 passes, 2000/2=1000 fails, so the
 * result is 2. Zero bounds, as left by a failed bounds pass, return 1.
 */
fun calculateInSampleSize(local: BitmapFactory.Options, requiredSize: Int): Int {
    val maxDimension = Math.max(local.outHeight, local.outWidth)
    var inSampleSize = 1
    if (maxDimension > requiredSize) {
        val halfSize = maxDimension / 2
        while (halfSize / inSampleSize >= requiredSize) {
            inSampleSize++
        }
    }
    return inSampleSize
}

fun loadSampledBitmap(requiredSize: Int, context: Context, imageUri: Uri): Bitmap? {
    // The bounds-only decode returns no bitmap but fills outWidth and outHeight. It consumes the
    // stream, so the second decode reopens the Uri.
    val boundsOnlyOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(imageUri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, boundsOnlyOptions)
    }
    return context.contentResolver.openInputStream(imageUri)?.use { stream ->
        BitmapFactory.decodeStream(
            stream,
            null,
            BitmapFactory.Options().apply {
                inSampleSize = calculateInSampleSize(boundsOnlyOptions, requiredSize)
                inPurgeable = true
            }
        )
    }
}

// Picks the largest decode dimension allowed for the device's total memory in MB.
fun getMaxImageDimension(context: Context): Int {
    val ERROR_MEMORY = 1000
    val ERROR_MAX_IMAGE_DIMENSION = 1920

    // Any failure reading memory info falls back to 1000, which maps to 1920 below.
    val mi = try {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        (memoryInfo.totalMem / 1048576.0).toInt()
    } catch (ex: Exception) {
        ex.printStackTrace()
        ERROR_MEMORY
    }

    // For example, 3500 MB lands in the 3011 to 4010 branch and returns 3000.
    return when {
        mi < 1011 -> ERROR_MAX_IMAGE_DIMENSION
        mi >= 1011 && mi < 2011 -> ERROR_MAX_IMAGE_DIMENSION
        mi >= 2011 && mi < 3011 -> 2400
        mi >= 3011 && mi < 4011 -> 3000
        mi >= 4011 && mi < 5011 -> 3000
        mi >= 5011 && mi < 6011 -> 4000
        mi >= 6011 && mi < 7011 -> 4000
        mi >= 7011 && mi < 8011 -> 5000
        mi >= 8011 -> 6000
        else -> ERROR_MAX_IMAGE_DIMENSION
    }
}

fun loadScaledBitmap(requiredSize: Int, context: Context, imageUri: Uri): Bitmap? {
    return try {
        // Rotation runs before the resize, so both final sides end within requiredSize whatever
        // the orientation. Any exception yields null.
        loadSampledBitmap(requiredSize, context, imageUri)?.let { bitmap ->
            val scaledBitmap = applyExifRotation(context, bitmap, imageUri)
            resizeToFit(scaledBitmap, requiredSize, requiredSize)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    val createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    // The input is recycled, so callers must use only the returned bitmap.
    bitmap.recycle()
    return createBitmap
}

@Throws(IOException::class)
fun applyExifRotation(context: Context, bitmap: Bitmap, uri: Uri): Bitmap {
    // If the Uri cannot be opened or gives no stream, the bitmap is returned unrotated.
    val inputStream = try {
        context.contentResolver.openInputStream(uri)
    } catch (ex: Exception) {
        ex.printStackTrace()
        return bitmap
    } ?: return bitmap
    return try {
        inputStream.use { stream ->
            val exifInterface = if (Build.VERSION.SDK_INT > 23) ExifInterface(stream) else ExifInterface(uri.path!!)
            val attribute = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only orientation values 3, 6 and 8 rotate. Any other value, or any exception,
            // returns the bitmap as given.
            when (attribute) {
                3 -> rotateBitmap(bitmap, 180)
                6 -> rotateBitmap(bitmap, 90)
                8 -> rotateBitmap(bitmap, 270)
                else -> bitmap
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        bitmap
    }
}
