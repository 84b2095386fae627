/*
 * Takes the same AttachRenderable as the attach action but passes it to the renderer's
 * attachPlaceholder; a null binding, glView or renderer skips it.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import app.functions.UnaryFunction

import kotlin.jvm.internal.Lambda

class DetachRenderableAction(val fragment: FilterFragment)
    : Lambda<Unit>(1), (AttachRenderable) -> Unit {

    override fun invoke(it: AttachRenderable) {
        fragment.binding?.glView?.renderer?.attachPlaceholder(it.renderable, it.baseDimensions)
    }
}
