/*
 * A function object that attaches the given processor and its base dimensions to the fragment's GL
 * renderer, and skips the call if any link is null.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment

internal class ApplyRenderableLambda(
    private val fragment: ClothesFragment
) : (AttachRenderable) -> Unit {

    override fun invoke(value: AttachRenderable) {
        with(value) {
            fragment.binding?.glView?.renderer?.attachRenderable(renderable, baseDimensions)
        }
    }
}
