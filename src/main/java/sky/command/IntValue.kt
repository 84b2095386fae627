package sky.command

import android.opengl.GLES20
import app.dravevel.task.GLTaskBuilder
import app.dravevel.task.RemapRange

/** Value of an int shader uniform (a flag such as "drawing", "hasLookup" or "is3D"); never remapped. */
class IntValue(val value: Int) : GLTaskBuilder<Int> {
    override fun setState(location: Int) {
        GLES20.glUniform1i(location, value)
    }

    override fun withListener(range: RemapRange): GLTaskBuilder<Int> = this
}
