/*
 * Sets the brush mode on the view, creating the mask brush on the first run. The brush comes from
 * the graph's mask node via createBrush with the zoom controller and the view size, and it becomes
 * the view's brush listener; later runs reuse it.
 */
package app.backdrop.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.graph.ResourceNode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class BrushModeCommand(
    private val capability: BackdropCapability,
    private val view: GLView,
    private val mode: BrushMode,
) : GlCommand(capability) {

    override suspend fun run() {
        if (capability.brushPainter == null) {
            // Without a mask handle or zoom controller the command returns, so no brush is made
            // and no mode changes.
            val maskHandle = capability.maskHandle ?: return
            val zoomController = capability.zoomController ?: return
            // If the graph or node is missing, brushPainter stays null and the view gets a null
            // listener, so the next run tries to create the brush again.
            capability.brushPainter = (capability.graph?.getNode(maskHandle.toInt()) as ResourceNode?)?.let {
                it.createBrush(
                    zoomController,
                    view.getViewSize(),
                )
            }
            view.brushListener = capability.brushPainter
        }

        // NONE pauses the brush; DRAW and ERASE set their mode and start it.
        view.brushListener?.apply {
            when (mode) {
                BrushMode.NONE -> {
                    setMode(BrushMode.NONE)
                    pause()
                }
                BrushMode.DRAW -> {
                    setMode(BrushMode.DRAW)
                    start()
                }
                BrushMode.ERASE -> {
                    setMode(BrushMode.ERASE)
                    start()
                }
            }
        }
    }
}
