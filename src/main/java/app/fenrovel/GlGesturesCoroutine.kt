package app.fenrovel

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import commands2.SetListenerCommand

/**
 * Coroutine body for a [FenroVelFragment] which attaches the "mvpMatrix" gesture to the
 * renderer's filter pipeline and applies it to the canvas.
 *
 * @param view the view of the fragment.
 * @param fragment the context fragment.
 */
class GlGesturesCoroutine(
    private val view: GLView,
    private val fragment: FenroVelFragment
) {

    suspend fun run() {
        view.renderer.filterPipeline.run {
            // Arguments are in the same order as AttachSurfaceGestures' name, allowRotation and
            // invertY, with rotation off and Y inverted.
            attachGesture("mvpMatrix", false, true)
        }.run {
            SetListenerCommand(fragment.viewModel.canvasView(), this)
                .execute()
        }
    }
}
