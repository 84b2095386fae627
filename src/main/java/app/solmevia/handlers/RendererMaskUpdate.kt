/*
 * Works like the brush update but attaches the renderable as a placeholder; a null binding, view
 * or renderer skips it.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class RendererMaskUpdate(
    private val fragment: SkyFragment
) : (AttachRenderable) -> Unit {

    override operator fun invoke(update: AttachRenderable) {
        fragment.bindings?.glView?.renderer?.apply {
            attachPlaceholder(update.renderable, update.baseDimensions)
        }
    }
}
