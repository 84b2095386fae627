package app.graph

import aw.s_2
import image.geometry.Dimensions
import render.NodeLifecycle
import render.RenderNode

abstract class GraphNode constructor(

    tag : String = "Untagged Node"

) : RenderNode, NodeLifecycle {

    var enabled = false

    val params = mutableMapOf<s_2, Int>()

    /**
     * Passing false keeps an already dirty node dirty; only callers passing true raise it.
     */
    fun setParam(id: Int, value: Int, dirty: Boolean = true) {
        setDirty(dirty || isDirty(enabled), enabled)
        params[s_2(id)] = value
    }

    override suspend fun onEvent(dimensions: Dimensions) {}

    override suspend fun onTouch(dimensions: Dimensions) {}
}
