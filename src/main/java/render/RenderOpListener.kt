package render

import app.dravevel.placeholder.GLPlaceholder
import app.dravevel.placeholder.RenderMode
import graph.Graph
import image.geometry.Dimensions

/**
 * What a feature's view model hears from the GL commands run on its render capability.
 */
interface RenderOpListener {
    /** A command changed GL state: the surface must draw a new frame. */
    suspend fun requestRender()

    /** A render graph was built for an image of [dimensions]. */
    fun onGraphBuilt(graph: Graph, dimensions: Dimensions)

    /** A placeholder of [dimensions] is to be shown until the graph is ready. */
    fun showPlaceholder(placeholder: GLPlaceholder, dimensions: Dimensions)

    /** Switches the surface between the placeholder and the graph. */
    fun setRenderMode(mode: RenderMode)
}
