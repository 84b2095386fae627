/*
 * A function object that passes a RenderMode to the fragment's GL renderer, and does nothing if
 * the binding, view or renderer is null.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.dravevel.placeholder.RenderMode

internal class ApplyGestureLambda(
    private val fragment: ClothesFragment
) : (RenderMode) -> Unit {

    override fun invoke(value: RenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(value)
    }
}
