/*
 * Extends RenderCapability with mutable slots for a node reference and a GLInputManager, plus
 * GLInputManagers keyed by AdjustmentType.
 */
package app.render

import android.content.Context

import dravevel.base.RenderCapability

import app.dravevel.task.GLInputManager

import render.RenderOpListener

class RenderSurface(
        context: Context,
        surfaceId: Int,
        renderOpListener: RenderOpListener
) : RenderCapability(context, surfaceId, renderOpListener) {

    var nodeRef: Int? = null

    var renderConfig: GLInputManager? = null

    /**
     * LinkedHashMap iterates AdjustmentType keys in insertion order.
     */
    val layers = LinkedHashMap<AdjustmentType, GLInputManager>()
}
