/*
 * Stores a new overlay image and blend mode, then applies them to an already built graph. It first
 * saves scale, brushSettings and a fitted layerStore, so a later graph construction also picks
 * them up. Next it swaps the overlay node's resource and re-uploads the crop buffers. Last, inside
 * graph.prepare, it switches the stored blend edges to match the mode.
 */
package app.render2

import app.bitmap.source.ImageSource
import app.graph.ResourceNode
import app.dravevel.task.GLInputManager
import editor.canvas.CanvasView
import dravevel.base.GlCommand
import graphics.util.toImageSize

internal class OverlayUpdateCommand(
    private val capability: CanvasView,
    private val resource: ImageSource.Image,
    private val mode: Int,
): GlCommand(capability) {

    override suspend fun run(): Unit = capability.run {
        scale = mode
        brushSettings = resource
        // The overlay's size fitted within targetId becomes the new crop buffer.
        layerStore = resource.toImageSize().fitWithin(targetId)

        val currentGraph = graph
        if (currentGraph != null) {
            val overlayHandle = renderScope
            if (overlayHandle != null) {
                val backdropNode = currentGraph.getNode(overlayHandle) as ResourceNode?
                backdropNode?.updateResource(resource)
                // Requires that graph construction has set secondaryRenderer and dimensions, or
                // `!!` throws.
                GLInputManager.uploadCropBuffers(secondaryRenderer!!, layerStore!!, dimensions!!)
            }
        }

        // For any mode other than 1 or 2, for example 0, every stored blend edge is disabled.
        graph?.prepare {
            // Screen edges follow mode 1, multiply edges follow mode 2.
            pendingOps.forEach { edge ->
                graph?.setEdgeEnabled(edge, mode == 1)
            }

            completedOps.forEach { edge ->
                graph?.setEdgeEnabled(edge, mode == 2)
            }
        }
    }

}
