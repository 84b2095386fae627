/*
 * Switches the view's brush between drawing, erasing and paused, and creates the brush on first
 * use. The brush is built once from the graph's resource node for dispatcherA, using
 * zoomController and the view size. It is stored both in the state and as the view's brush
 * listener, so later calls reuse it.
 */
package commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.graph.ResourceNode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import editor.render.ClothesState
import dravevel.base.GlCommand

class BrushModeCommand(
    val state: ClothesState,
    val view: GLView,
    val mode: BrushMode
) : GlCommand(state) {

    override suspend fun run() {
        if (state.brushPainter == null) {
            // Without dispatcherA or zoomController the whole command returns, so no mode is
            // applied either.
            val selection = state.dispatcherA ?: return
            val viewport = state.zoomController ?: return
            val resourceNode = state.graph?.getResourceNode(selection)
            val brush = resourceNode?.let {
                val viewSize = view.getViewSize()
                it.createBrush(viewport, viewSize, state.renderState)
            }
            // If no resource node is found, null is stored and the mode switch below does nothing.
            state.brushPainter = brush
            view.brushListener = brush
        }

        // The mode goes to view.brushListener, not state.brushPainter; DRAW and ERASE also start
        // the brush, and NONE pauses it.
        view.brushListener?.let {
            when (mode) {
                BrushMode.DRAW -> {
                    it.setMode(BrushMode.DRAW)
                    it.start()
                }
                BrushMode.ERASE -> {
                    it.setMode(BrushMode.ERASE)
                    it.start()
                }
                BrushMode.NONE -> {
                    it.setMode(BrushMode.NONE)
                    it.pause()
                }
            }
        }
    }
}
