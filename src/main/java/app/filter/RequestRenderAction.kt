/*
 * Asks the fragment's GL view to redraw; the Boolean argument is ignored, and a null binding or
 * glView skips it.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import app.functions.UnaryFunction

import kotlin.jvm.internal.Lambda

class RequestRenderAction(val fragment: FilterFragment) : Lambda<Unit>(1),
    (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.binding?.glView?.requestRender()
    }
}
