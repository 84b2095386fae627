package app.dravevel.task

import java.nio.FloatBuffer

/**
 * The buffer is kept as is. setState uploads nothing, because AttribBufferInput.enable passes it
 * to GL.
 */
class FloatBufferValue(val value: FloatBuffer) : GLTaskBuilder<FloatBuffer> {

    override fun withListener(range: RemapRange) = this

    override fun setState(location: Int) {
        /* No-op : Attribute buffers are activated separately. */
    }
}
