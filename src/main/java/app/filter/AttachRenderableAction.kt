/*
 * Function object that hands an AttachRenderable to the fragment's GL renderer through
 * attachRenderable; a null binding, glView or renderer skips the call.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import app.functions.UnaryFunction

import kotlin.jvm.internal.Lambda

class AttachRenderableAction(val fragment: FilterFragment)
    : Lambda<Unit>(1), (AttachRenderable) -> Unit {

    override fun invoke(it: AttachRenderable) {
        fragment.binding?.glView?.renderer?.attachRenderable(it.renderable, it.baseDimensions)
    }
}
