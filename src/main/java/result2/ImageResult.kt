/*
 * Holds either a produced bitmap or the exception raised instead.
 */
package result2

import android.graphics.Bitmap

sealed class ImageResult {
    data class Success(val bitmap: Bitmap) : ImageResult()
    data class Failure(val e: Exception) : ImageResult()
}
