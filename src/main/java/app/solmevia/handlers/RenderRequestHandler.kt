/*
 * Requests a GL redraw for each signal and does nothing once the bindings or GL view are gone.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class RenderRequestHandler(
    private val fragment: SkyFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        fragment.bindings?.glView?.requestRender()
    }
}
