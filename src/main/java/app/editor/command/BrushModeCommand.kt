/*
 * Lazily creates a brush painter on the MaskFilterRenderOp, then switches it to the requested
 * BrushMode. On the first run it builds the painter from the graph's mask node, sized to the view,
 * and installs it as the view's brush listener. Later runs reuse that painter. The command needs
 * maskFlow and zoomController, so graph construction and zoom setup must come first; if either is
 * missing, the run returns before any mode change.
 */
package app.editor.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.enhance.render.MaskFilterRenderOp
import app.graph.ResourceNode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import dravevel.base.GlCommand

internal class BrushModeCommand(
    private val capability: MaskFilterRenderOp,
    private val view: GLView,
    private val brushMode: BrushMode
) : GlCommand(capability) {

    override suspend fun run() {
        // Check if BrushPainter is already initialized
        if (capability.brushPainter == null) {
            // Initialize BrushPainter only if both maskFlow and zoomController are non-null
            val maskId = capability.maskFlow ?: return
            val zoomController = capability.zoomController ?: return
            // If graph is null, or getNode yields null, the painter stays null and the view's
            // listener is cleared, so the mode switch below does nothing; a node of another type
            // makes the cast throw.
            capability.brushPainter = (capability.graph?.getNode(maskId) as ResourceNode?)
                ?.run {
                    createBrush(
                        zoomController = zoomController,
                        dimensions = view.getViewSize(),
                    )
                }
            // The listener is assigned only when the painter was just created here; later runs act
            // on whatever view.brushListener currently holds.
            view.brushListener = capability.brushPainter
        }

        // DRAW and ERASE both set the mode and start the listener, while NONE sets the mode and
        // pauses it.
        when (brushMode) {
            BrushMode.DRAW -> {
                view.brushListener?.run {
                    setMode(brushMode)
                    start()
                }
            }
            BrushMode.ERASE -> {
                view.brushListener?.run {
                    setMode(brushMode)
                    start()
                }
            }
            BrushMode.NONE -> {
                view.brushListener?.run {
                    setMode(brushMode)
                    pause()
                }
            }
        }
    }
}
