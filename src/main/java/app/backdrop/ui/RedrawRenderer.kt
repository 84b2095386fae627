/*
 * Reattaches gesture handling on the GL view's filter pipeline with no project, no reset and no
 * forcing; any null link in the binding chain skips the call.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

class RedrawRenderer(
    private val fragment: BackdropFragment
) : (AttachSurfaceGestures) -> Unit {
    override fun invoke(
        gestures: AttachSurfaceGestures
    ) {
        fragment.binding?.glView?.renderer?.filterPipeline?.attachGesture(
            projectId = null, resetGesture = false, force = false
        )
    }
}
