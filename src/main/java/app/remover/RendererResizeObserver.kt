/*
 * Observer that passes each AttachRenderable's renderable and base dimensions to the renderer as a
 * placeholder, doing nothing while binding, view or renderer is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

internal class RendererResizeObserver(private val fragment: RemoverFragment)
    : (AttachRenderable) -> Unit {
    override fun invoke(session: AttachRenderable) {
        fragment.binding?.glView?.renderer?.attachPlaceholder(session.renderable, session.baseDimensions)
    }
}
