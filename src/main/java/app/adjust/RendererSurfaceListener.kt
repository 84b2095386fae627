/*
 * Forwards each AttachRenderable to the renderer's attachPlaceholder, and does nothing while the
 * binding, view or renderer is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class RendererSurfaceListener(
    private val fragment: AdjustFragment,
) : (AttachRenderable) -> Unit {

    override fun invoke(it: AttachRenderable) {
        fragment.binding?.glView?.renderer?.apply {
            attachPlaceholder(it.renderable, it.baseDimensions)
        }
    }
}
