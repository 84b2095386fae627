/*
 * Decodes an image source into a Bitmap whose size is limited by a device memory class.
 * ImageSource is a sealed type with three cases: a drawable resource, an already decoded bitmap
 * and a file path, and each passes its memory value up as memoryClass. decodeBitmap asks
 * ResolutionMapper for a target length for that memory class and passes it to decodeScaled, which
 * picks the decoding route by case. Resource and Path sources are subsampled while decoding, and
 * resources are then scaled down so that their longer side equals the target.
 */
package app.bitmap.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import graphics.util.ResolutionMapper
import graphics.util.toImageSize

sealed class ImageSource protected constructor(
        val memoryClass: Int) {

    /**
     * For Resource and Path, size must be nonzero because it divides the longer side. resizeImage
     * is only read for Image sources.
     */
    fun decodeScaled(size: Int, resizeImage: Boolean = false): Bitmap {
        return when (this) {
            is Resource -> {
                var imageSize = this@ImageSource.toImageSize()
                // Integer ratio of the longer side to the target: a 3000 by 2000 source with size
                // 500 gives 6.
                var sampleSize = Math.max(imageSize.width, imageSize.height) / size
                // Round down to next power of 2, unless the power is lower than 1
                while ((sampleSize and (sampleSize - 1)) != 0) {
                    // Each pass clears the lowest set bit until only one bit is left, so 6 becomes
                    // 4, a power of two. A ratio of 0 leaves the loop at once and is lifted to 1
                    // below.
                    sampleSize = sampleSize and (sampleSize - 1)
                }
                sampleSize = Math.max(1, sampleSize) // clamps to at least one
                val resources = context.resources
                val opts = BitmapFactory.Options()
                opts.inSampleSize = sampleSize
                opts.inPreferredConfig = inPreferredConfig
                // The !! makes a failed decode throw instead of returning a null bitmap.
                var bitmap = BitmapFactory.decodeResource(resources, resourceId, opts)!!
                // Scaling runs only when a side reaches size. Because both target sides equal
                // size, f1 is 1, and the aspect ratio f2 decides which side shrinks.
                if ((size > 0 || size > 0) && (bitmap.width >= size || bitmap.height >= size)) {
                    val f1 = (size.toFloat() / size.toFloat())
                    val f2 = (bitmap.width.toFloat() / bitmap.height.toFloat())
                    var newWidth = size
                    var newHeight = size
                    // An 800 by 600 bitmap with size 400 has f2 of about 1.33, so its height
                    // becomes 300 and the result is 400 by 300. A 600 by 800 bitmap gives 300 by
                    // 400.
                    if (f1 > f2) {
                        newWidth = (size.toFloat() * f2).toInt()
                    } else {
                        newHeight = (size.toFloat() / f2).toInt()
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                }
                bitmap
            }

            is Image -> {
                // This bitmap is already decoded, so it is not subsampled. It is returned as it is
                // unless resizeImage is true, which decodeBitmap never passes.
                var bitmap = this@ImageSource.bitmap
                if (resizeImage) {
                    // Same longer-side scaling as in the Resource case.
                    if ((size > 0 || size > 0) && (bitmap.width >= size || bitmap.height >= size)) {
                        var f1 = (size.toFloat() / size.toFloat())
                        var f2 = (bitmap.width.toFloat() / bitmap.height.toFloat())
                        var newWidth = size
                        var newHeight = size
                        if (f1 > f2) {
                            newWidth = (size.toFloat() * f2).toInt()
                        } else {
                            newHeight = (size.toFloat() / f2).toInt()
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                    }
                }
                bitmap
            }

            is Path -> {
                val imageSize = this@ImageSource.toImageSize()
                var sampleSize = Math.max(imageSize.width, imageSize.height) / size
                // Round down to next power of 2, unless the power is lower than 1
                while ((sampleSize and (sampleSize - 1)) != 0) {
                    sampleSize = sampleSize and (sampleSize - 1)
                }
                sampleSize = Math.max(1, sampleSize) // clamps to at least one
                val opts = BitmapFactory.Options()
                opts.inSampleSize = sampleSize
                opts.inPreferredConfig = inPreferredConfig
                // File decodes are not scaled afterwards, so the longer side can stay above size.
                // For example, 3000 with sample 4 gives 750 for size 500.
                BitmapFactory.decodeFile(path, opts)!!
            }
        }
    }

    /** Decodes this source at the size its memory class allows. */
    fun decodeBitmap(): Bitmap = decodeBitmap(this)

    data class Resource(
            val context: Context,
            val deviceMemory: Int,
            @DrawableRes val resourceId: Int,
            internal val inPreferredConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ) : ImageSource(deviceMemory)

    /**
     * equals, hashCode and toString are written out by hand over context, deviceMemory and bitmap.
     */
    class Image(
            val context: Context,
            val bitmap: Bitmap,
            val deviceMemory: Int) : ImageSource(deviceMemory) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false
            return context == other.context && deviceMemory == other.deviceMemory && bitmap == other.bitmap
        }

        // Combines the same three fields that equals compares, so equal Images hash alike.
        override fun hashCode(): Int = (context.hashCode() * 31 + deviceMemory) * 31 + bitmap.hashCode()

        override fun toString(): String = "Image(context=$context, deviceMemory=$deviceMemory, bitmap=$bitmap)"
    }

    data class Path private constructor(
            val context: Context,
            val deviceMemory: Int,
            val path: String,
            internal val inPreferredConfig: Bitmap.Config? = null) : ImageSource(deviceMemory)

    companion object {

        fun decodeBitmap(source: ImageSource): Bitmap {
            val resolution = ResolutionMapper.resolutionFor(source.memoryClass)
            val size = (resolution).toInt()
            // resizeImage stays false here, so Image sources come back at their own size.
            return source.decodeScaled(size)
        }
    }
}
