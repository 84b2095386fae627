package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class RendererFilterListener(
    private val fragment: AdjustFragment,
) : (AttachSurfaceGestures) -> Unit {

    /**
     * Attaches null gestures, without multiple animation and not disposable, whatever the argument
     * holds.
     */
    override fun invoke(gestures: AttachSurfaceGestures) {
        fragment.binding?.glView?.renderer?.filterPipeline?.attachGesture(
            gestures = null,
            multipleAnimation = false,
            disposable = false
        )
    }
}
