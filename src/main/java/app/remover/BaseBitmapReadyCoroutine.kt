/*
 * Reads the base image back from the framebuffer at the sample size given to run. It then passes
 * that image to the callback together with the mask bitmap captured earlier.
 */
package app.remover

import android.graphics.Bitmap
import android.util.Log
import extensions.toSize
import graphics.util.readFramebufferBitmap
import image.geometry.Dimensions

class BaseBitmapReadyCoroutine(
    private val maskType: Int,
    private val maskDims: Dimensions,
    private val callback: suspend (maskBitmap: Bitmap, baseBitmap: Bitmap) -> Unit,
    private val maskBitmap: Bitmap
) {

    suspend fun run(sampleSize: Int) {
        // read the base image back
        val baseBitmap = readFramebufferBitmap(maskType,
            maskDims.width,
            maskDims.height,
            sampleSize
        )
        Log.d("RemoverViewModel", "onBaseReady: ${baseBitmap.toSize()}")
        // The mask goes first and the base second, matching the callback's parameter order.
        callback(maskBitmap, baseBitmap)
    }

}
