package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

/**
 * A lambda class that receives [AttachRenderable] and attaches it as placeholder to a view renderer.
 *
 * @param fragment the light fx fragment
 */
class RenderSetLambda(private val fragment: FenroVelFragment) :
    (AttachRenderable) -> Unit {

    override fun invoke(renderable: AttachRenderable) {
        // Attaches as a placeholder, not a renderable. A null binding, view or renderer drops the
        // call.
        fragment.binding?.glView
            ?.renderer
            ?.attachPlaceholder(renderable.renderable, renderable.baseDimensions)
    }
}
