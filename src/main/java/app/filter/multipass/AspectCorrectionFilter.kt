package app.filter.multipass

import ai.prinolix.photoeditor.framework.api.services.EventHelpers
import com.google.android.gms.internal.ads.c4_2
import app.dravevel.task.FloatBufferValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.MatrixValue
import image.geometry.Dimensions
import java.nio.ByteBuffer
import java.nio.FloatBuffer

class AspectCorrectionFilter(
    private val aspectDims: Dimensions,
    glInputManager: GLInputManager,
    private val cropMode: Int,
    private val orthographic: Boolean
) : SinglePassFilter(glInputManager, false) {

    private var surfaceDims = Dimensions(-1, -1)
    /**
     * 32 bytes hold eight floats.
     */
    private val positionBuffer: FloatBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32))

    /**
     * Invoked every time when surface dimensions of the rendering
     * is changed / initialized.
     */
    override suspend fun onSurfaceDimensionsChanged(dims: Dimensions) {
        super.onSurfaceDimensionsChanged(dims)
        // Once ready, later surface changes leave the uploaded matrices as they are.
        if (ready) {
            return
        }
        surfaceDims = dims
        val matrix = c4_2.g(
            surfaceDims, aspectDims, cropMode
        )
        // The orthographic matrix is built and uploaded only when orthographic is set.
        if (orthographic) {
            val matrix2 = c4_2.h(surfaceDims, matrix)
            glInputManager.updateValue("orthographicMatrix", MatrixValue(matrix2))
        }
        // Rewinds to 0 after put so the buffer is read from its start.
        positionBuffer.put(matrix).position(0)
        glInputManager.updateValue("position", FloatBufferValue(positionBuffer))
    }

    companion object
}
