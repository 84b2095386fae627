package render

import image.geometry.Dimensions

/**
 * A vertex of the render graph: renders into a texture and returns its id.
 */
interface RenderNode {
    suspend fun onRender(state: Int): Int

    suspend fun onEvent(dimensions: Dimensions)

    suspend fun onTouch(dimensions: Dimensions)
}
