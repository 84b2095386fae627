package app.dravevel.task

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * Used for setting a value to Matrix type uniforms
 *
 * @param value the matrix values.
 */
@Suppress("ConstructorParameterNaming")
class MatrixValue(val value: FloatArray) : GLTaskBuilder<FloatArray> {

    // 1-based matrix variant: 1 = 2x2, 2 = 3x3, 3 = 4x4.
    private val type = 3
    override fun withListener(range: RemapRange) = this

    override fun setState(location: Int) {
        // type is fixed at 3, so only the 4x4 branch runs. value needs 16 floats in column-major
        // order, since transpose is false.
        when (type.dec()) {
            0 -> {
                GLES20.glUniformMatrix2fv(location, 1, false, FloatBuffer.wrap(value))
            }
            1 -> {
                GLES20.glUniformMatrix3fv(location, 1, false, FloatBuffer.wrap(value))
            }
            2 -> {
                GLES20.glUniformMatrix4fv(location, 1, false, FloatBuffer.wrap(value))
            }
        }
    }
}
