/*
 * Reads the mask back from the framebuffer, then asks the editor for the base resource's type and
 * dimensions. MaskReadyCallback receives that resource info and queues a renderer task that reads
 * the base and hands both bitmaps to the callback. Each of the two reads is queued on the
 * renderer's pendingTasks and followed by a render request.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.graphics.Bitmap
import android.util.Log
import app.remover.ui.RemoverBinding
import editor.commands.ResourceInfoCommand
import extensions.toSize
import graphics.util.readFramebufferBitmap
import image.geometry.Dimensions

class MaskBitmapReadyCoroutine(
    private val maskType: Int,
    private val maskDims: Dimensions,
    private val fragment: RemoverFragment,
    private val maskView: RemoverBinding,
    private val callback: suspend (maskBitmap: Bitmap, baseBitmap: Bitmap) -> Unit
) {

    /**
     * baseSampleSize is used only for the mask read. The later base read takes its sample size
     * from its own queued task.
     */
    suspend fun run(baseSampleSize: Int) {
        // read the mask back
        val maskBitmap = maskType.readFramebufferBitmap(
            maskDims.width,
            maskDims.height,
            baseSampleSize
        )
        Log.d("RemoverViewModel", "onMaskReady: ${maskBitmap.toSize()}")

        // then read the base once its resource is known
        ResourceInfoCommand(
            fragment.viewModel.editor,
            MaskReadyCallback(maskView, callback, maskBitmap)
        ).execute()
    }

    /**
     * Holds the mask bitmap that has already been read, so it can be paired with the base once the
     * base is read.
     */
    class MaskReadyCallback(
        private val binding: RemoverBinding,
        private val callback: suspend (maskBitmap: Bitmap, baseBitmap: Bitmap) -> Unit,
        private val maskBitmap: Bitmap
    ) : (Int, Dimensions) -> Unit {
        override fun invoke(type: Int, dims: Dimensions) {
            val renderer = binding.glView.renderer
            // The task ignores its first argument and uses its second as the sample size for the
            // base read.
            renderer.pendingTasks.add { _: Int, sampleSize: Int ->
                BaseBitmapReadyCoroutine(
                    type, dims, callback, maskBitmap
                ).run(sampleSize)
            }
            binding.glView.requestRender()
        }
    }

}
