/*
 * Observer that hands each AttachRenderable's renderable and base dimensions to the GL renderer,
 * doing nothing while binding, view or renderer is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

internal class RendererBitmapObserver(private val fragment: RemoverFragment)
    : (AttachRenderable) -> Unit {
    override fun invoke(session: AttachRenderable) {
        fragment.binding?.glView?.renderer?.attachRenderable(session.renderable, session.baseDimensions)
    }
}
