package app.dravevel.task

import android.opengl.GLES20

/**
 * A class representing the information for a shader uniform.
 *
 * @param name the shader name for the specified uniform.
 * @param currentValue the value for the said uniform.
 */
open class Uniform(name: String, currentValue: GLTaskBuilder<*>) : ShaderInput(name, currentValue) {

    /**
     * Final, so every subclass looks up a uniform. The result is -1 if the linked program has no
     * active uniform by that name.
     */
    final override fun locate(program: Int) {
        location = GLES20.glGetUniformLocation(program, name)
    }
}
