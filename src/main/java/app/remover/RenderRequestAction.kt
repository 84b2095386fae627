/*
 * Requests a GL view redraw on each emission; the binding chain is null-safe.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

public class RenderRequestAction(
    private val fragment: RemoverFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
