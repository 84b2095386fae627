package app.render

import android.content.Context

import common.NodeRef

import dravevel.base.RenderCapability

import app.dravevel.task.GLInputManager

import renderops.RenderOpListener

class RenderSurface(
        context: Context,
        surfaceId: Int,
        renderOpListener: RenderOpListener
) : RenderCapability(context, surfaceId, renderOpListener) {

    var scene: NodeRef? = null

    var renderConfig: GLInputManager? = null

    /**
     * A LinkedHashMap, so layers keep the order they were inserted.
     */
    val layers = LinkedHashMap<Any, Any?>()
}
