/*
 * Observer that forwards each RenderMode to the GL renderer, skipping it silently while binding,
 * view or renderer is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.dravevel.placeholder.RenderMode

internal class RendererModeObserver(private val fragment: RemoverFragment) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(mode)
    }
}
