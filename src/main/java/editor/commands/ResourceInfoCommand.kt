/*
 * Resolves the base image's resource node through the graph and hands its texture id and image
 * size to the callback. A null handle, graph or node throws.
 */
package editor.commands

import dravevel.base.GlCommand
import image.geometry.Dimensions
import render.RenderView
import graphics.util.toImageSize

class ResourceInfoCommand(
    private val capability: RenderView,
    private val callback: (Int, Dimensions) -> Unit
) : GlCommand(capability) {

    override suspend fun run() = with(capability) {
        val resource = graph?.getResourceNode(baseHandle!!)!!
        callback(resource.textureId, resource.resource.toImageSize())
    }
}
