package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Lambda: attaches the placeholder with its base dimensions to the GLView renderer.
 */
class SetRendererOffsetAction(private val fragment: BackdropFragment) : (AttachRenderable) -> Unit {
    override fun invoke(action: AttachRenderable) {
        // The same renderable field is passed as the placeholder, and a null binding, view or
        // renderer drops the call.
        fragment.binding?.glView?.renderer?.attachPlaceholder(
            placeHolder = action.renderable,
            baseDimensions = action.baseDimensions
        )
    }
}
