package app.dravevel.task

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * Used for setting a value to any vector type uniform
 *
 * @param vector the value of the shader attribute vector
 * @param type the 1-based vector variant: 1 = vec2, 2 = vec3, 3 = vec4.
 */
@Suppress("ConstructorParameterNaming")
class VectorValue(val vector: FloatArray, val type: Int) : GLTaskBuilder<FloatArray> {

    override fun withListener(range: RemapRange) = this

    /**
     * After dec, type 1, 2 and 3 upload vec2, vec3 and vec4. Any other type uploads nothing.
     */
    @Suppress("INACCESSIBLE_TYPE")
    override fun setState(location: Int) {
        // The count is 1, so vector must hold at least as many floats as the chosen width.
        when (type.dec()) {
            0 -> {
                GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(vector))
            }
            1 -> {
                GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(vector))
            }
            2 -> {
                GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(vector))
            }
        }
    }
}
