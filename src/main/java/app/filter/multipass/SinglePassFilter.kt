/*
 * Runs one shader program over a full-screen quad, drawing into either a full-size or a
 * downsampled offscreen texture. Input textures are bound to uniforms named by their key, and
 * vertex attributes come from setVertexAttributes. Enabled and update state are kept in the input
 * manager's dirty and pendingUpdate flags, which isEnabled reads and updateStates writes.
 */
package app.filter.multipass

import android.opengl.GLES20
import app.dravevel.task.FloatBufferValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.ShaderInput
import app.dravevel.task.TextureValue
import graphics.util.bindFramebufferTexture
import graphics.util.deleteTextures
import java.nio.FloatBuffer

open class SinglePassFilter(
    val glInputManager: GLInputManager,
    dualResolution: Boolean
) : BaseImageFilter(dualResolution) {

    /**
     * In dual resolution, an enabled query reads pendingUpdate. Every other case reads dirty.
     */
    override fun isEnabled(enabled: Boolean): Boolean = when {
        dualResolution && enabled -> {
            glInputManager.pendingUpdate
        }
        else -> glInputManager.dirty
    }

    override suspend fun onDestroy() {
        deleteTextures(
            fullSize,
            downsampledSize
        )
        fullSize = -1
        downsampledSize = -1
    }

    override suspend fun runModel(
        targetId: Int,
        inputTexturesByRefId: LinkedHashMap<UInt, Int>,
        downsampledFramebuffer: Boolean,
    ): Int {
        return drawPass(
            targetId = targetId,
            textures = inputTexturesByRefId,
            downsampledFramebuffer = downsampledFramebuffer
        )
    }

    override suspend fun onDetach() {
        glInputManager.uniforms.forEach { (key, value) ->
            (value as ShaderInput).also {
                when (value) {
                }
            }
        }
        GLES20.glDeleteTextures(
            2,
            intArrayOf(
                fullSize,
                downsampledSize
            ),
            0
        )
        fullSize = -1
        downsampledSize = -1
        // Marks the pass for redraw. In dual resolution this sets both pendingUpdate and dirty.
        updateStates(true, true)
    }

    override suspend fun onAttached(
        position: FloatBuffer,
        textureCoordinates: FloatBuffer,
    ) {
        setVertexAttributes(position, textureCoordinates)
    }

    suspend fun setVertexAttributes(
        position: FloatBuffer,
        textureCoordinates: FloatBuffer
    ) {
        with(glInputManager) {
            onAttached()
            // The position buffer is loaded only while the filter is not ready. Texture
            // coordinates are replaced on every call.
            if (!this@SinglePassFilter.ready) {
                updateValue(
                    "position",
                    FloatBufferValue(
                        value = position
                    )
                )
            }
            updateValue(
                "inputTextureCoordinate",
                FloatBufferValue(
                    value = textureCoordinates
                )
            )
        }
    }

    internal suspend fun drawPass(
        targetId: Int,
        textures: Map<UInt, Int>,
        downsampledFramebuffer: Boolean
    ): Int {
        // The viewport must match the bound texture. At 1080×1920 with a factor of 2, the
        // downsampled viewport is 540×960.
        if (dualResolution && downsampledFramebuffer) {
            bindFramebufferTexture(targetId, downsampledSize)
            GLES20.glViewport(
                0, 0,
                surfaceDims.width / downsampleFactor,
                surfaceDims.height / downsampleFactor
            )
        } else {
            bindFramebufferTexture(targetId, fullSize)
            GLES20.glViewport(0, 0,
                surfaceDims.width,
                surfaceDims.height
            )
        }
        // Clears the target so that nothing left from an earlier frame shows through.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        textures.forEach { (k, v) ->
            val inputTo = k
            // Key 0u maps to "inputImageTexture", and key k above 0 maps to "inputImageTexture"
            // followed by k+1. For example, key 1u becomes "inputImageTexture2". The key is also
            // passed to TextureValue as an Int.
            glInputManager.updateValue(
                if (inputTo == 0u) {
                    "inputImageTexture"
                } else {
                    "inputImageTexture${inputTo + 1u}"
                },
                TextureValue(
                    v,
                    inputTo.toInt()
                )
            )
        }
        glInputManager.onBeforeRender()
        // Four vertices as a triangle strip form the quad that covers the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Notify each texture input after drawing
        glInputManager.textureInputs.forEach { it.disable() }
        // Returns the texture that was just drawn, so that a caller can chain it into another
        // pass.
        return if (dualResolution && downsampledFramebuffer) {
            downsampledSize
        } else {
            fullSize
        }
    }

    override fun updateStates(inputStateValue: Boolean, propagateChange: Boolean) {
        when {
            // When propagating in dual resolution, a false value clears only pendingUpdate and
            // leaves dirty unchanged. A true value sets both flags.
            dualResolution && propagateChange -> {
                glInputManager.pendingUpdate = inputStateValue
                if (inputStateValue) {
                    glInputManager.dirty = inputStateValue
                }
            }
            else -> glInputManager.dirty = inputStateValue
        }
    }

    companion object
}
