/*
 * Creates the brush painter from the sky mask's resource node the first time it is needed, then
 * stores it on both the capability and the view. It then applies the requested mode to whichever
 * listener the view holds. The first call needs the mask image, mask handle, zoom controller and a
 * built graph. Without the mask image or the zoom controller it returns and changes nothing.
 */
package sky.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import app.graph.ResourceNode.Companion.createBrush
import app.support.getViewSize
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * A command to set the draw mode on GlView.
 * If the brush painter isn't created yet, this command creates it and sets it on GlView.
 * */
internal class BrushModeCommand(
    private val capability: SkyApi,
    private val view: GLView,
    private val mode: BrushMode,
) : GlCommand(capability) {

    override suspend fun run() {
        val capability = capability
        val view = view

        // If creation yields null, because there is no graph or no mask node, brushPainter stays
        // null and a later call tries again.
        val listener = if (capability.brushPainter == null) {
            val listener = when {
                capability.skyMaskImage == null -> return
                capability.zoomController == null -> return
                else -> capability.graph?.run {
                    val maskHandle = capability.skyMaskHandle!!
                    getResourceNode(maskHandle)?.createBrush(
                        zoomController = capability.zoomController!!,
                        dimensions = view.getViewSize(),
                        renderState = capability.skyViewModel,
                    )
                }
            }
            capability.brushPainter = listener
            view.brushListener = listener
            view.brushListener
        } else {
            view.brushListener
        }
        // DRAW and ERASE resume painting. NONE pauses it, and DrawingCommand reads that paused
        // state to keep the drawing flag at 0.
        listener?.run {
            when (mode) {
                BrushMode.DRAW -> {
                    setMode(BrushMode.DRAW)
                    start()
                }
                BrushMode.ERASE -> {
                    setMode(BrushMode.ERASE)
                    start()
                }
                BrushMode.NONE -> {
                    setMode(BrushMode.NONE)
                    pause()
                }
            }
        }
    }
}
