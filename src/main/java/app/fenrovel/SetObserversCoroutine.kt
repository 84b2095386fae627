package app.fenrovel

import ai.prinolix.photoeditor.dravevel.view.GLView
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.framework.utils.Event
import app.render2.RenderLayer
import commands2.SetListenerCommand

/**
 * Coroutine body for a [FenroVelFragment] which attaches the gesture to the renderer's filter
 * pipeline, applies it to the canvas and then resets the overlay type.
 *
 * @param view the view of the fragment.
 * @param attachment event class to attach surface gestures [AttachSurfaceGestures].
 * @param fragment the context fragment.
 */
class SetObserversCoroutine(
    private val view: GLView,
    private val attachment: AttachSurfaceGestures,
    private val fragment: FenroVelFragment
) {

    suspend fun run() {
        // The result of attachGesture becomes the receiver of the second run, so the listener
        // command gets what the pipeline returns.
        view.renderer.filterPipeline.run {
            attachGesture(attachment.name, attachment.allowRotation, attachment.invertY)
        }.run {
            SetListenerCommand(fragment.viewModel.canvasView(), this)
                .execute()
        }
        // Posted only after the listener command has executed, so observers see NONE after the
        // gesture is wired.
        fragment.viewModel.mutableOverlayType.postValue(Event(RenderLayer.NONE))
    }
}
