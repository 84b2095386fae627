/*
 * Resolves the render session's resource node through the graph and passes its texture id and
 * image size to the callback. A null session, graph or node throws.
 */
package editor.commands

import dravevel.base.GlCommand
import image.geometry.Dimensions
import render.RenderView
import graphics.util.toImageSize

internal class MaskInfoCommand(
    private val capability: RenderView,
    private val callback: (Int, Dimensions) -> Unit
) : GlCommand(capability) {

    override suspend fun run() = with(capability) {
        val resource = graph?.getResourceNode(renderSession!!)!!
        callback(resource.textureId, resource.resource.toImageSize())
    }
}
