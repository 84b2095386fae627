/*
 * Forwards each RenderMode to the fragment's GL renderer, and skips the call when the binding,
 * view or renderer is null.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.dravevel.placeholder.RenderMode

internal class RendererFrameHandler(
    private val fragment: SkyFragment
): Function1<RenderMode, Unit> {
    override operator fun invoke(p1: RenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(p1)
    }
}
