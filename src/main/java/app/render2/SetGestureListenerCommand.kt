package app.render2

import ai.prinolix.photoeditor.dravevel.view.GLView
import editor.canvas.CanvasView
import dravevel.base.GlCommand

internal class SetGestureListenerCommand(
    private val capability: CanvasView,
    val view: GLView,
    private val type: ProcessTask,
): GlCommand(capability) {

    override suspend fun run() {
        // Both controllers must exist, or the listener is left unchanged, even for NONE.
        if (capability.zoomController == null) return
        if (capability.historyManager == null) return

        val zoomController = when (type) {
            ProcessTask.HISTORY -> capability.historyManager
            ProcessTask.ZOOM -> capability.zoomController
            // NONE clears the listener.
            ProcessTask.NONE -> null
        }

        view.setGestureListener(zoomController)
    }
}
