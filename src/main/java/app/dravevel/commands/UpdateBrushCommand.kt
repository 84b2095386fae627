/*
 * Switches the mask brush to the given mode. Without a mask node index or a zoom controller, the
 * command does nothing.
 */
package app.dravevel.commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.render.RenderSurface
import app.brush.BrushMode
import app.graph.ResourceNode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import dravevel.base.GlCommand

class UpdateBrushCommand(
    private val surface: RenderSurface,
    private val view: GLView,
    private val brush: BrushMode
) : GlCommand(surface) {

    override suspend fun run() {
        val nodeRef = surface.nodeRef ?: return
        val zoomController = surface.zoomController ?: return
        // The painter is created only once, from the graph node at nodeRef and the view size, then
        // shared with the view as its brush listener. Later calls reuse it.
        if (surface.brushPainter == null) {
            surface.brushPainter = (surface.graph?.getNode(nodeRef) as ResourceNode?)
                ?.createBrush(zoomController, view.getViewSize())
            view.brushListener = surface.brushPainter
        }
        // Mode NONE pauses the listener and every other mode starts it; if no painter could be
        // created, the listener is null and this step is skipped.
        view.brushListener?.apply { setMode(brush); if (brush == BrushMode.NONE) pause() else start() }
    }

}
