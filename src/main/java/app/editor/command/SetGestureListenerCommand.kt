package app.editor.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.enhance.render.MaskFilterRenderOp
import dravevel.base.GlCommand

/**
 *  Hands the zoom controller to the view as its gesture listener,
 *  or clears the listener when gestures are disabled.
 */
internal class SetGestureListenerCommand(
    private val capability: MaskFilterRenderOp,
    private val view: GLView,
) : GlCommand(capability) {

    private val gestureEnabled: Boolean = true

    override suspend fun run() {
        // Without a zoom controller the view's listener is left unchanged.
        val zoomController = capability.zoomController ?: return
        // gestureEnabled is always true, so the view always receives the zoom controller.
        view.gestureListener = zoomController.takeIf {
            when(gestureEnabled) {
                true -> true
                false -> false
            }
        }
    }
}
