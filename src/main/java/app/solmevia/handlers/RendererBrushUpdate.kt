/*
 * Passes an AttachRenderable's renderable and base dimensions to the fragment's GL renderer; a
 * null binding, view or renderer makes this a no-op.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class RendererBrushUpdate(
    private val fragment: SkyFragment
) : (AttachRenderable) -> Unit {

    override operator fun invoke(update: AttachRenderable) {
        fragment.bindings?.glView?.renderer?.apply {
            attachRenderable(update.renderable, update.baseDimensions)
        }
    }
}
