package values

import android.opengl.GLES20
import app.dravevel.task.GLTaskBuilder
import app.dravevel.task.RemapRange

/**
 * Sets an int (or bool) uniform, e.g. a shader switch such as "showShadow".
 */
class IntValue(val value: Int) : GLTaskBuilder<Int> {
    override fun withListener(range: RemapRange) = this

    override fun setState(location: Int) {
        GLES20.glUniform1i(location, value)
    }
}
