/*
 * Installs a new clothes mask: stores it along with a size fitted within the target, swaps it into
 * the graph's resource node, and re-uploads crop buffers for imageOpB.
 */
package commands

import app.bitmap.source.ImageSource
import app.graph.ResourceNode
import app.dravevel.task.GLInputManager
import editor.render.ClothesState
import dravevel.base.GlCommand
import graphics.util.toImageSize

/**
 * This command is responsible for adding mask for clothes
 */
class MaskSourceCommand(
    val capability: ClothesState,
    image: ImageSource.Item
) : GlCommand(capability) {
    val image: ImageSource = image

    override suspend fun run() {
        capability.maskSource = image
        capability.originPhotoSource = image.toImageSize().fitWithin(capability.targetId)
        // maskSource and originPhotoSource are set before these checks, so they stay updated even
        // when the graph or dispatcher is missing.
        val graph = capability.graph ?: return
        val nodeId = capability.imageDispatcher?.second ?: return
        (graph.getNode(nodeId) as ResourceNode?)
            ?.updateResource(capability.maskSource!!)
        capability.imageOpB?.let { op ->
             GLInputManager.uploadCropBuffers(op, capability.originPhotoSource!!, capability.dimensions!!)
        }
    }
}
