/*
 * Pushes the view's base image into the graph node that is found for its base handle.
 */
package commands2

import app.graph.ResourceNode
import dravevel.base.GlCommand
import render.RenderView

class ClearTargetCommand(
    private val capability: RenderView
) : GlCommand(capability) {
    override suspend fun run() {
        // Returns early, changing nothing, if the graph, the handle or the image is null.
        val displayGraph = capability.graph ?: return
        val controller = capability.baseHandle ?: return
        val resource = capability.baseImage ?: return
        val nodeTarget = displayGraph.getNode(controller)

        (nodeTarget as ResourceNode?)?.updateResource(resource)
    }
}
