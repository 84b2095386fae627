package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

internal class ClearRendererHandler(
    private val fragment: SkyFragment
) : Function1<AttachSurfaceGestures, Unit> {
    override operator fun invoke(p1: AttachSurfaceGestures) {
        // The argument is not read. The gesture is re-attached to the surface's "mvpMatrix".
        fragment.binding?.glView?.renderer?.filterPipeline?.attachGesture("mvpMatrix", false, false)
    }
}
