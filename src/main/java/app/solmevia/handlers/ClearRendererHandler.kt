package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

internal class ClearRendererHandler(
    private val fragment: SkyFragment
) : Function1<AttachSurfaceGestures, Unit> {
    override operator fun invoke(p1: AttachSurfaceGestures) {
        // The argument is not read. The pipeline input is reset to null.
        fragment.binding?.glView?.renderer?.filterPipeline?.resetInput(null, false, false)
    }
}
