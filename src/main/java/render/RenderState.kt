package render

import android.graphics.Bitmap

/**
 * Hears a brush stroke start and end on a mask, with the mask as it is at that moment.
 */
interface RenderState {
    fun onDrawStarted(bitmap: Bitmap)

    fun onDrawEnded(bitmap: Bitmap)
}
