/*
 * Replaces the op's filter resource with the given image. Once the graph and filter handle exist,
 * it also pushes the image into that resource node; before that, only the stored resource changes.
 */
package app.editor.command

import app.bitmap.source.ImageSource
import app.enhance.render.MaskFilterRenderOp
import app.graph.ResourceNode
import dravevel.base.GlCommand

internal class SetMaskCommand(
    private val capability: MaskFilterRenderOp,
    private val mask: ImageSource,
) : GlCommand(capability) {

    override suspend fun run() {
        capability.filterResource = mask
        capability.graph
            ?.getNode(capability.filterFlow ?: return)
            ?.run { this as ResourceNode }
            ?.run { updateResource(mask) }
    }
}
