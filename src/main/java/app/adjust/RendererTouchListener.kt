/*
 * Passes each requested RenderMode to the GL renderer, and is skipped when the binding, view or
 * renderer is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.dravevel.placeholder.RenderMode

class RendererTouchListener(
    private val fragment: AdjustFragment,
) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(mode)
    }
}
