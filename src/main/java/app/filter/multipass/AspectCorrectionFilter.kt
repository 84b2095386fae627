/*
 * Sizes a single-pass filter's quad to a target aspect ratio. When surface dimensions arrive, it
 * builds vertex positions from the surface, aspectDims and cropMode, and can also build an
 * orthographic matrix from them. It pushes both into the GLInputManager as named inputs. Once
 * ready is set, later dimension changes leave those inputs as they are.
 */
package app.filter.multipass

import ai.prinolix.photoeditor.framework.api.services.toFloatBuffer
import app.dravevel.task.FloatBufferValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.MatrixValue
import graphics.util.aspectVertices
import graphics.util.orthographicMatrix
import image.geometry.Dimensions
import java.nio.ByteBuffer
import java.nio.FloatBuffer

class AspectCorrectionFilter(
    val aspectDims: Dimensions,
    glInputManager: GLInputManager,
    val cropMode: Int,
    val orthographic: Boolean
) : SinglePassFilter(glInputManager, false) {

    /**
     * 32 bytes of direct memory hold the 8 floats that aspectVertices supplies.
     */
    val positionBuffer: FloatBuffer = ByteBuffer.allocateDirect(32).toFloatBuffer()

    /**
     * Invoked every time when surface dimensions of the rendering
     * is changed / initialized.
     */
    override suspend fun onSurfaceDimensionsChanged(dims: Dimensions) {
        super.onSurfaceDimensionsChanged(dims)
        if (ready) {
            return
        }
        surfaceDims = dims
        val matrix = aspectVertices(
            surfaceDims, aspectDims, cropMode
        )
        if (orthographic) {
            val matrix2 = orthographicMatrix(surfaceDims, matrix)
            glInputManager.updateValue("orthographicMatrix", MatrixValue(matrix2))
        }
        // Rewinding after put lets readers of the "position" input start at the first float, and
        // lets the next put overwrite from the start.
        positionBuffer.put(matrix).position(0)
        glInputManager.updateValue("position", FloatBufferValue(positionBuffer))
    }

    companion object
}
