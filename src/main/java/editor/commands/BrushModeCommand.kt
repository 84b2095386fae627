/*
 * Applies a brush mode to the GL view and creates the brush painter the first time it is needed.
 * The painter is built from the graph's resource node for the render session, the zoom controller,
 * the view size and the op handler. It is then set as the view's brush listener. DRAW and ERASE
 * start the brush, while NONE pauses it.
 */
package editor.commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import dravevel.base.GlCommand
import render.RenderView

internal class BrushModeCommand(
    private val capability: RenderView,
    private val view: GLView,
    private val mode: BrushMode
) : GlCommand(capability) {

    override suspend fun run() {
        with(capability) {
            if (brushPainter == null) {
                // These returns leave the whole run, so without a render session or zoom
                // controller the view is left untouched.
                val maskNode = renderSession ?: return
                val zoomController = zoomController ?: return
                val res = graph?.getResourceNode(maskNode)

                brushPainter =
                    res?.createBrush(
                        zoomController,
                        view.getViewSize(),
                        opHandler
                    )
                brushPainter?.blur = 0f
                view.brushListener = brushPainter
            }

            view.brushListener?.let { brush ->
                when (mode) {
                    BrushMode.DRAW ->
                        brush.apply { setMode(BrushMode.DRAW); start() }
                    BrushMode.ERASE ->
                        brush.apply { setMode(BrushMode.ERASE); start() }
                    BrushMode.NONE ->
                        brush.apply { setMode(BrushMode.NONE); pause() }
                }
            }
        }
    }
}
