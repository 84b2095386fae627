/*
 * Forwards a RenderMode to the fragment's GL renderer through setGLRenderMode, doing nothing while
 * binding, glView or renderer is null.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import app.functions.UnaryFunction

import app.dravevel.placeholder.RenderMode

import kotlin.jvm.internal.Lambda

class RendererDrawAction(val fragment: FilterFragment) :
    Lambda<Unit>(1), (RenderMode) -> Unit {

    override fun invoke(renderMode: RenderMode) {
        fragment.binding?.glView?.renderer?.setGLRenderMode(renderMode)
    }
}
