package commands

import ai.prinolix.photoeditor.dravevel.view.GLView
import app.zoom.ZoomController
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to set up a gesture listener.
 *
 * @param capability The clothes state.
 * @param view The GL view.
 * @param type Which gesture controller receives the view's gestures.
 */
class GestureListenerCommand(
    private val capability: ClothesState,
    private val view: GLView,
    private val type: MarkerType,
) : GlCommand(capability) {

    /**
     * Run the command to set up a gesture listener.
     */
    override suspend fun run() = capability.run {
        // Until both controllers exist, the view's gesture listener is left unchanged.
        if (zoomGesture == null || shaderProgramA == null) {
            return@run
        }

        // CROP routes gestures to the clothes transform, whose listeners also move and scale the
        // markers. TRANSLATE routes them to zoomGesture.
        val gestureListener: ZoomController? = when (type) {
            MarkerType.CROP -> shaderProgramA
            MarkerType.TRANSLATE -> zoomGesture
        }

        view.gestureListener = gestureListener

        return@run
    }
}
