/*
 * Wraps GLES 2.0 calls for shader compilation, texture creation and upload, and reading rendered
 * pixels back into a Bitmap. Every function acts on the GL context current on the calling thread,
 * and most change the GL_TEXTURE_2D binding. readFramebufferBitmap attaches the given texture to
 * the framebuffer through bindFramebufferTexture before reading it.
 */
package graphics.util

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.glBindFramebuffer
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glCompileShader
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glFramebufferTexture2D
import android.opengl.GLES20.glGenerateMipmap
import android.opengl.GLES20.glGetShaderInfoLog
import android.opengl.GLES20.glGetShaderiv
import android.opengl.GLES20.glReadPixels
import android.opengl.GLES20.glShaderSource
import android.opengl.GLES20.glTexParameteri
import android.opengl.GLUtils
import android.util.Log
import java.nio.IntBuffer

fun bindFramebufferTexture(frameBuffer: Int, renderTexture: Int) {
    glBindTexture(GLES20.GL_TEXTURE_2D, renderTexture)
    glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
    // Mip level 0 becomes the colour buffer, so later draws and reads on this framebuffer target
    // the texture.
    glFramebufferTexture2D(
        GLES20.GL_FRAMEBUFFER,
        GLES20.GL_COLOR_ATTACHMENT0,
        GLES20.GL_TEXTURE_2D,
        renderTexture,
        0
    )
}

fun readFramebufferBitmap(
    glTextureView: Int,
    width: Int,
    height: Int,
    frameBuffer: Int
): Bitmap {
    // One Int holds each pixel's four RGBA bytes, a layout that ARGB_8888 shares in memory.
    // glReadPixels fills rows from the framebuffer's bottom upward, and copyPixelsFromBuffer
    // copies them in that order, so the bitmap's top row is the framebuffer's bottom row.
    val byteBuffer = IntBuffer.allocate(width * height)
    bindFramebufferTexture(frameBuffer, glTextureView)
    glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsFromBuffer(byteBuffer)
    return bitmap
}

fun compileShader(type: Int, shaderCode: String): Int {
    val compileStatus = IntArray(1)

    return GLES20.glCreateShader(type).let { shader ->
        glShaderSource(shader, shaderCode)
        glCompileShader(shader)
        glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // On failure the info log is logged, the shader deleted and 0 returned, so callers must
        // treat 0 as a compile error.
        if (compileStatus[0] == 0) {
            Log.d(
                "GLUtilsTAG",
                """
                    --- Compilation Results ---
                    ${glGetShaderInfoLog(shader)}
                 """.trimIndent()
            )
            GLES20.glDeleteShader(shader)
            0
        } else {
            shader
        }
    }

}

fun createTexture(bitmap: Bitmap, texture: Int, a1except: Int, mipMaps: Boolean): Int {
    val textureIds = IntArray(1)
    // -1 asks for a new texture with linear filtering and the a1except wrap mode on both axes. Any
    // other id is rebound and only its pixels are replaced, keeping the parameters it was created
    // with and regenerating no mipmaps.
    if (texture == -1) {
        // Generate the texture id
        GLES20.glGenTextures(1, textureIds, 0)
        // Bind texture to be in use
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
        // Filtering for magnification (bigger representation) - linear filtering
        glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        // Filtering for minification (smaller representation) - linear, with mipmaps if requested
        if (mipMaps) glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR_MIPMAP_LINEAR
        )
        else
            glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
        // Horizontal wrap mode
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_S,
            a1except.toFloat()
        )
        // Vertical wrap mode
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_T,
            a1except.toFloat()
        )
        // Map the texture to bitmap
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // Mipmaps are built after the upload because the LINEAR_MIPMAP_LINEAR min filter would
        // otherwise find only level 0.
        if (mipMaps) {
            glGenerateMipmap(GL_TEXTURE_2D)
        }
    } else {
        glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        textureIds[0] = texture
    }
    return textureIds[0]
}

fun createClampedTexture(bitmap: Bitmap, recycledId: Int): Int {
    // Clamps both axes and skips mipmaps; pass -1 as recycledId to get a new texture.
    return createTexture(bitmap, recycledId, GL_CLAMP_TO_EDGE, false)
}

fun createEmptyTexture(width: Int, height: Int): Int {
    val textureHandles = IntArray(1)
    GLES20.glGenTextures(textureHandles.size, textureHandles, 0)
    val textureHandle = textureHandles[0]

    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
    // Nearest filtering with no mipmaps leaves level 0 as the whole texture, and the null data
    // below allocates width × height RGBA storage with undefined contents.
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
        GLES20.GL_NEAREST.toFloat()
    )
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
        GLES20.GL_NEAREST.toFloat()
    )
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
        GLES20.GL_CLAMP_TO_EDGE.toFloat()
    )
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
        GLES20.GL_CLAMP_TO_EDGE.toFloat()
    )

    // Set the image size for empty image
    GLES20.glTexImage2D(
        GLES20.GL_TEXTURE_2D,
        0,
        GLES20.GL_RGBA,
        width,
        height,
        0,
        GLES20.GL_RGBA,
        GLES20.GL_UNSIGNED_BYTE,
        null
    )

    return textureHandle
}

fun deleteTextures(vararg textures: Int) {
    // The vararg array is passed as is, so its size is the number of ids deleted.
    glDeleteTextures(textures.size, textures, 0)
}
