package app.bitmap.source

import android.content.Context
import android.graphics.Bitmap

class ImageFactory(
        val context: Context,
        private val memoryClass: Int) {

    /**
     * Every Image takes this factory's context and memoryClass, which decodeBitmap maps to a
     * target size.
     */
    fun createImage(bitmap: Bitmap): ImageSource.Image {
        return ImageSource.Image(context, bitmap, memoryClass)
    }

    /** The memory class images of this factory are decoded for. */
    val deviceMemory: Int get() = memoryClass
}
