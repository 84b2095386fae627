/*
 * Requests a redraw of the fragment's GL view; does nothing while the binding is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

public class FragmentRefreshAction(
    private val fragment: RemoverFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
