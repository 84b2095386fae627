package app.dravevel.task

import android.opengl.GLES20

/**
 * Used for setting a value to any float type uniform
 *
 * @param value the value of the shader attribute float
 */
class FloatValue(val value: Float) : GLTaskBuilder<Float> {

    /**
     * This returns a new instance and leaves this one unchanged. The input span defaults to
     * 0..100.
     */
    override fun withListener(range: RemapRange) = FloatValue(
            with(range) {
                remap(value, inMin.toFloat(), inMax.toFloat(), outMin.toFloat(),
                        outMax.toFloat())
            })

    /**
     * The value is applied to the currently bound program.
     */
    override fun setState(location: Int) {
        GLES20.glUniform1f(location, value)
    }
}
