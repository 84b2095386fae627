/*
 * Asks the GL view to redraw on each Unit event, if the binding and view exist.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

internal class RequestRenderHandler(private val fragment: BackdropFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
