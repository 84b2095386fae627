package sky.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * A command to set the mode on GlView.
 * It sets ZoomController in it so that user can gestures to change the sky parameters.
 * */
internal class GestureCommand(
    private val capability: SkyApi,
    private val view: GLView,
    private val gestureReceiver: GestureMode,
) : GlCommand(capability) {

    override suspend fun run() {
        val capability = capability
        val view = view

        // Without a zoom controller the listener is left as it is, so REMOVE has no effect either.
        if (capability.zoomController == null) return

        when (gestureReceiver) {

            GestureMode.ZOOM -> view.gestureListener = capability.zoomController

            GestureMode.REMOVE -> {
                view.gestureListener = null
            }
        }
    }
}
