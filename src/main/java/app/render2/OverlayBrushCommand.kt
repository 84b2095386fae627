package app.render2

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.dravevel.task.FloatValue
import app.graph.ResourceNode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import dravevel.base.GlCommand
import editor.canvas.CanvasView

/**
 * Draw and erase paint the overlay's brush mask, and one finger then paints while the view's zoom
 * takes the gestures; NONE stops painting and gives the gestures back to the overlay. Nothing
 * changes before the graph and the view's zoom controller exist.
 */
internal class OverlayBrushCommand(
    private val capability: CanvasView,
    private val view: GLView,
    private val mode: BrushMode,
) : GlCommand(capability) {

    override suspend fun run() {
        val maskHandle = capability.maskHandle ?: return
        val zoomController = capability.zoomController ?: return
        if (capability.brushPainter == null) {
            capability.brushPainter = (capability.graph?.getNode(maskHandle) as ResourceNode?)
                ?.createBrush(zoomController, view.getViewSize())
        }
        view.brushListener = capability.brushPainter
        view.brushListener?.run {
            setMode(mode)
            if (mode == BrushMode.NONE) pause() else start()
        }
        view.gestureListener = if (mode == BrushMode.NONE) capability.historyManager else zoomController
    }
}

/** Tints the masked area red by [red] (0 to 100) while brushing; 0 shows the plain result. */
internal class OverlayMaskRedCommand(
    private val capability: CanvasView,
    private val red: Int,
) : GlCommand(capability) {

    override suspend fun run() {
        capability.maskRenderer?.updateValue("red", FloatValue(red.toFloat()))
    }
}
