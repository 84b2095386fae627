/*
 * Works exactly like ApplyRenderableLambda: it attaches the processor and base dimensions to the
 * fragment's renderer, and skips the call on any null link.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment

internal class ApplyRendererLambda(
    private val fragment: ClothesFragment
) : (AttachRenderable) -> Unit {

    override fun invoke(value: AttachRenderable) {
        with(value) {
            fragment.binding?.glView?.renderer?.attachRenderable(renderable, baseDimensions)
        }
    }
}
