package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class RendererFilterListener(
    private val fragment: AdjustFragment,
) : (AttachSurfaceGestures) -> Unit {

    /**
     * Attaches the named gesture handle (the surface's "mvpMatrix" when unnamed), rotating only
     * when the argument allows it.
     */
    override fun invoke(gestures: AttachSurfaceGestures) {
        fragment.binding?.glView?.renderer?.filterPipeline?.attachGesture(
            name = gestures.name ?: "mvpMatrix",
            isRotatable = gestures.allowRotation
        )
    }
}
