package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.dravevel.placeholder.RenderMode

/**
 * A lambda class that receives [RenderMode] and changes the rendering mode of view renderer.
 *
 * @param fragment the light fx fragment
 */
class RenderModeLambda(private val fragment: FenroVelFragment) :
    (RenderMode) -> Unit {

    override fun invoke(mode: RenderMode) {
        // Ignored without effect when the binding, GL view or renderer is null.
        fragment.binding?.glView?.renderer?.setGLRenderMode(mode)
    }
}
