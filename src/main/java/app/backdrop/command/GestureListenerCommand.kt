/*
 * Routes the view's gestures to one target: the backdrop transform matrix, the shadow transform
 * matrix, or the zoom controller for the whole surface.
 */
package app.backdrop.command

import ai.prinolix.photoeditor.dravevel.view.GLView
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class GestureListenerCommand(
    private val capability: BackdropCapability,
    private val view: GLView,
    private val type: ElevationLevel
) : GlCommand(capability){

    override suspend fun run() {
        // All three targets must exist even though only one is used, so nothing changes before the
        // graph is built.
        if (capability.backdropMvp == null) return
        if (capability.personMvp == null) return
        if (capability.zoomController == null) return

        view.gestureListener = when(type) {
            ElevationLevel.BACKDROP -> capability.backdropMvp
            ElevationLevel.SHADOW -> capability.personMvp
            ElevationLevel.SURFACE -> capability.zoomController
        }
    }
}
