package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

/**
 * A lambda class that receives [AttachRenderable] and attaches the renderable to a view renderer.
 *
 * @param fragment the light fx fragment
 */
class RenderUpdateLambda(private val fragment: FenroVelFragment) :
    (AttachRenderable) -> Unit {

    override fun invoke(renderable: AttachRenderable) {
        // Does nothing if the binding, GL view or renderer is null, and the renderable is dropped.
        fragment.binding?.glView?.renderer?.attachRenderable(
            renderable.renderable,
            renderable.baseDimensions
        )
    }
}
