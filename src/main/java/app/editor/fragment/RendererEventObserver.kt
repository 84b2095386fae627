/*
 * Sets the renderer's GL render mode. Nothing happens when the binding, the GL view or the
 * renderer is null.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.dravevel.placeholder.RenderMode

class RendererEventObserver(private val fragment: EditorFragment) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        fragment.binding?.glView?.apply {
            renderer?.setGLRenderMode(mode)
        }
    }
}
