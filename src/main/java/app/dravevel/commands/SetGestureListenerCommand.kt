/*
 * Installs the surface's zoom controller as the view's gesture listener; if the surface has no
 * controller, run returns and the current listener is left unchanged.
 */
package app.dravevel.commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.render.RenderSurface
import dravevel.base.GlCommand

class SetGestureListenerCommand(
    private val surface: RenderSurface,
    private val view: GLView
) : GlCommand(surface) {

    private val enabled = true

    override suspend fun run() {
        view.gestureListener = if (enabled) {
            surface.zoomController ?: return
        } else {
            null
        }
    }
}
