package render

import image.geometry.Dimensions
import java.nio.FloatBuffer

/**
 * GL life cycle of a render-graph node or filter, driven from the GL thread by the graph that
 * owns it.
 */
interface NodeLifecycle {
    /** The quad's vertex and texture-coordinate buffers are ready: load programs, upload data. */
    suspend fun onAttached(position: FloatBuffer, textureCoordinates: FloatBuffer)

    /** Detached from the surface: GL objects are dropped and the node must redraw. */
    suspend fun onDetach()

    /** Frees the GL objects the node holds. */
    suspend fun onDestroy()

    /** The rendering surface has (new) dimensions. */
    suspend fun onSurfaceChanged(dims: Dimensions) {}

    /** The graph's output size changed. */
    suspend fun onOutputSizeChanged(dimensions: Dimensions) {}

    /** Whether the node has changes to render; [enabled] selects the sampled (low-res) state. */
    fun isEnabled(enabled: Boolean): Boolean

    /** Raises or clears the node's dirty state; [propagateChange] also marks pending updates. */
    fun updateStates(inputStateValue: Boolean, propagateChange: Boolean)
}
