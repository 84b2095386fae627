/*
 * Forwards a GL render mode to the GL view's renderer and does nothing if the binding, view or
 * renderer is null.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.dravevel.placeholder.RenderMode as GLRenderMode

class RenderableSetter(
    private val fragment: BackdropFragment,
) : (GLRenderMode) -> Unit {
    override fun invoke(mode: GLRenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(mode)
    }
}
