package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import glrenderer.GLRenderMode

class RenderableSetter(
    private val fragment: BackdropFragment,
) : (GLRenderMode) -> Unit {
    override fun invoke(mode: GLRenderMode) {
        // Does nothing if the binding, GL view or renderer is absent.
        fragment.binding?.glView?.renderer?.setGLRenderMode(mode)
    }
}
