/*
 * Each Unit event asks the GL view to render again; a null binding or glView skips it.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class RenderRequestHandler(private val fragment: AdjustFragment) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
