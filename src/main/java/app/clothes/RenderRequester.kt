/*
 * Builds a callback that asks the GL view to redraw, and does nothing when the binding is gone.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment

fun ClothesFragment.RenderRequester(): ((Unit) -> Unit) = {
    binding?.glView?.requestRender()
}
