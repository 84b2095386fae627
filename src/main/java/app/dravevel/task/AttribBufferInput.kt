/*
 * Vertex attribute input: locate finds its slot in a linked program, then enable points that slot
 * at the current float buffer.
 */
package app.dravevel.task

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A class representing the information for an attribute buffer. */
class AttribBufferInput(name: String) : ShaderInput(name,
    FloatBufferValue(ByteBuffer.allocateDirect(0)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer())), GlBinding {

    override fun enable() {
        val buffer = value as FloatBufferValue
        // Reads two tightly packed floats per vertex; the default buffer holds no data, so a
        // filled FloatBufferValue must be set first.
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer.value)
        GLES20.glEnableVertexAttribArray(location)
    }

    override fun disable() {
        GLES20.glDisableVertexAttribArray(location)
    }

    override fun locate(program: Int) {
        location = GLES20.glGetAttribLocation(program, name)
    }
}
