package glutil

import android.graphics.Bitmap
import android.opengl.GLES20
import graphics.util.bindFramebufferTexture
import graphics.util.createTexture
import graphics.util.deleteTextures

/**
 * Texture and framebuffer helpers of the Fit renderer (app.gl, app.gl2); GL thread only.
 */
object GlHelper {

    /** Uploads [bitmap] into a new texture (or into [texture] when it is not -1) and returns its id. */
    @JvmStatic
    @JvmOverloads
    fun loadTexture(
        bitmap: Bitmap,
        texture: Int = -1,
        wrap: Int = GLES20.GL_CLAMP_TO_EDGE,
        mipMaps: Boolean = false
    ): Int = createTexture(bitmap, texture, wrap, mipMaps)

    @JvmStatic
    fun bindTexture(texture: Int) = GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)

    /** Gives the bound texture empty RGBA storage of [width] x [height], linear and clamped, as a render target. */
    @JvmStatic
    fun allocateTexture(width: Int, height: Int) {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
    }

    @JvmStatic
    fun allocateTextureStorage(width: Int, height: Int) = allocateTexture(width, height)

    /** Binds [framebuffer] with [texture] as its colour attachment, so draws land in the texture. */
    @JvmStatic
    fun attachTexture(framebuffer: Int, texture: Int) = bindFramebufferTexture(framebuffer, texture)

    @JvmStatic
    fun bindFramebuffer(framebuffer: Int, texture: Int) = attachTexture(framebuffer, texture)

    @JvmStatic
    fun deleteTexture(texture: Int) = deleteTextures(texture)
}
