/*
 * Groups an input bitmap, its mask and two rectangles into one value.
 */
package preprocess

import android.graphics.Bitmap
import android.graphics.Rect

data class PreProcessModel(
    val inputImage: Bitmap,
    val inputMask: Bitmap,
    val destinationRect: Rect,
    val scaleRect: Rect
)
