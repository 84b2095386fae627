/*
 * Makes the render view's zoom controller the GL view's gesture listener and turns on surface
 * gestures. It does nothing when no zoom controller exists.
 */
package editor.commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import dravevel.base.GlCommand
import render.RenderView

internal class GestureCommand(
    private val capability: RenderView,
    private val view: GLView
) : GlCommand(capability) {

    /**
     * This is fixed at 1, so the zoom-controller branch always runs; 2 would clear the listener
     * without enabling surface gestures.
     */
    private val gestureMode: Int = 1

    override suspend fun run() {
        with(capability) {
            val zoomController = zoomController ?: return
            view.gestureListener = when (gestureMode) {
                1 -> zoomController
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (gestureMode == 1) {
                view.setSurfaceGesture(true)
            }
        }
    }
}
