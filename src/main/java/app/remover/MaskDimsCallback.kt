/*
 * Starts the two-step readback. Given the mask resource's type and dimensions, it queues a
 * renderer task that runs MaskBitmapReadyCoroutine, then requests a render.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.graphics.Bitmap
import image.geometry.Dimensions

class MaskDimsCallback(
    private val fragment: RemoverFragment,
    private val callback: suspend (Bitmap, Bitmap) -> Unit
) : (Int, Dimensions) -> Unit {
    override fun invoke(type: Int, dims: Dimensions) {
        // If the fragment's binding is already null, nothing is queued and the callback is never
        // reached.
        val b = fragment.binding ?: return

        val renderer = b.glView.renderer
        renderer.pendingTasks.add { _: Int, sampleSize: Int ->
            MaskBitmapReadyCoroutine(
                type, dims, fragment, b, callback
            ).run(sampleSize)
        }
        b.glView.requestRender()
    }
}
