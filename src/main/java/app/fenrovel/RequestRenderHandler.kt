/*
 * Requests a redraw of the fragment's GL view, ignoring the Boolean; does nothing without binding.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class RequestRenderHandler(
    private val fragment: FenroVelFragment,
) : (Boolean) -> Unit {

    override fun invoke(request: Boolean) {
        fragment.binding?.glView?.requestRender()
    }
}
