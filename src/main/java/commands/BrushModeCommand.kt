package commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.graph.ResourceNode
import app.support.SupportUtils
import editor.render.ClothesState
import dravevel.base.GlCommand

class BrushModeCommand(
    val state: ClothesState,
    val view: GLView,
    val mode: BrushMode
) : GlCommand(state) {

    /**
     * The brush is created on the first call only. Later calls just switch its mode.
     */
    override suspend fun run() {
        if (state.brushPainter == null) {
            // Without a selection or viewport, no brush is made and the mode is not applied.
            val selection = state.dispatcherA ?: return
            val viewport = state.zoomController ?: return
            // A missing node leaves brushPainter null, so the next call tries again.
            val resourceNode = state.graph?.getNode(selection.second) as ResourceNode?
            val brush = resourceNode?.let {
                val viewSize = SupportUtils.getViewSize(view)
                it.createBrush(
                    viewport = viewport,
                    viewSize = viewSize,
                    renderState = state.renderState,
                    brushSize = 24
                )
            }
            state.brushPainter = brush
            view.brushListener = brush
        }

        view.brushListener?.let {
            when (mode) {
                BrushMode.DRAW -> {
                    it.mode = BrushMode.DRAW
                    it.start()
                }
                BrushMode.ERASE -> {
                    it.mode = BrushMode.ERASE
                    it.start()
                }
                // NONE pauses the brush instead of discarding it, so DRAW or ERASE can resume it.
                BrushMode.NONE -> {
                    it.mode = BrushMode.NONE
                    it.pause()
                }
            }
        }
    }
}
