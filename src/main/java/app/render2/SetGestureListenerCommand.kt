/*
 * Sets the GL view's gesture listener based on the layer type: OVERLAY uses historyManager,
 * SURFACE uses zoomController, and NONE clears it. The command does nothing unless both
 * controllers already exist.
 */
package app.render2

import ai.prinolix.photoeditor.dravevel.view.GLView
import editor.canvas.CanvasView
import dravevel.base.GlCommand

internal class SetGestureListenerCommand(
    private val capability: CanvasView,
    val view: GLView,
    private val type: RenderLayer,
): GlCommand(capability) {

    override suspend fun run() {
        if (capability.zoomController == null) return
        if (capability.historyManager == null) return

        val zoomController = when (type) {
            RenderLayer.OVERLAY -> capability.historyManager
            RenderLayer.SURFACE -> capability.zoomController
            RenderLayer.NONE -> null
        }

        view.gestureListener = zoomController
    }
}
