/*
 * Runs a queued piece of work chosen by an integer task type; type 0 uploads a curve bitmap into a
 * CurveFilter's texture on unit 4. The first upload creates the texture with linear filtering and
 * edge clamping. Later uploads overwrite the existing texture in place, so each bitmap must fit
 * within the first upload's size. The GL calls need a current context on the thread that runs
 * this.
 */
package app.gl2

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/** Runs the task chosen by [taskType] on the two values it was given (0: upload a curve bitmap). */
class TaskRunner(val runnable: Any?, val taskType: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val curveFilter = runnable as CurveFilter
                val bmp = arg as Bitmap?
                if (bmp != null && !bmp.isRecycled) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE4)

                    val texture = curveFilter.curveTexture2
                    val textureId = IntArray(1)
                    // A texture id of -1 means no texture exists yet.
                    if (texture == -1) {
                        // First upload: create the texture and set its parameters.
                        GLES20.glGenTextures(1, textureId, 0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0])
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_S,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_T,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0)
                    } else {
                        // Existing texture: replace its contents.
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                        GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bmp)
                        // Copying the existing id lets both branches write their id back through
                        // the same lines below.
                        textureId[0] = texture
                    }
                    curveFilter.curveTexture2 = textureId[0]
                    curveFilter.ownsCurveTexture2 = false
                }
            }
        }
    }
}
