package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Lambda: attaches the renderable with its base dimensions to the GLView renderer.
 */
class SetRendererSizeAction(private val fragment: BackdropFragment) : (AttachRenderable) -> Unit {
    override fun invoke(action: AttachRenderable) {
        // When binding, glView or renderer is null, the call is dropped rather than queued.
        fragment.binding?.glView?.renderer?.attachRenderable(
            renderable = action.renderable,
            baseDimensions = action.baseDimensions
        )
    }
}
