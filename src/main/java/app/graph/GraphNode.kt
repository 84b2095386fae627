/*
 * Shared base for render-graph nodes, holding the enabled flag and integer parameters in insertion
 * order under unsigned ids, with no-op event and touch handlers.
 */
package app.graph

import image.geometry.Dimensions
import render.NodeLifecycle
import render.RenderNode

abstract class GraphNode constructor(

    tag : String = "Untagged Node"

) : RenderNode, NodeLifecycle {

    var enabled = false

    val params = linkedMapOf<UInt, Int>()

    fun setParam(id: Int, value: Int, dirty: Boolean = true) {
        // Negative ids wrap, so -1 is stored under key 4294967295.
        updateStates(dirty || isEnabled(enabled), enabled)
        params[id.toUInt()] = value
    }

    override suspend fun onEvent(dimensions: Dimensions) {}

    override suspend fun onTouch(dimensions: Dimensions) {}
}
