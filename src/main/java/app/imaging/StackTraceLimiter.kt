package app.imaging

import android.opengl.GLES20
import app.crop.IntMath
import app.dravevel.task.GLTaskBuilder
import app.dravevel.task.RemapRange

/**
 * Caps stack traces at [maxDepth] frames, keeping the first and last frames,
 * and passes the limit to a GL shader uniform.
 *
 * @see app.crop.IntMath.remap
 */
class StackTraceLimiter(val maxDepth: Int = 1024) : StackTraceFilter, GLTaskBuilder {

    /**
     * Returns a new limiter with the remapped depth; this one is never changed.
     */
    override fun withListener(range: RemapRange): GLTaskBuilder =
        StackTraceLimiter(IntMath.remap(maxDepth, range.inMin, range.inMax, range.outMin, range.outMax).toInt())

    override fun setState(location: Int) {
        GLES20.glUniform1i(location, maxDepth)
    }

    /**
     * Returns the input array when it fits; otherwise the head keeps maxDepth - maxDepth/2 frames
     * and the tail maxDepth/2, e.g. 5 keeps 3 plus 2.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>) =
        if (stackTrace.size <= maxDepth) stackTrace else
            with(maxDepth / 2) {
                Array(maxDepth) { if (it < maxDepth - this) stackTrace[it] else stackTrace[stackTrace.size - this + it - (maxDepth - this)] }
            }
}
