/*
 * A GL filter that moves the drawn quad by a 4x4 matrix while texture coordinates pass through
 * unchanged, so only geometry is transformed. The uniform location is read once after the base
 * init, and the current matrix is uploaded each time textures are bound.
 */
package filters

import android.opengl.GLES20
import android.opengl.Matrix
import app.gl2.BaseFilter

/**
 * Draws its input with the quad moved by the 4x4 [matrix] ("transformMatrix"), which is uploaded
 * on every draw; identity until set.
 */
open class TransformFilter @JvmOverloads constructor(fragmentShader: String = FRAGMENT_SHADER) :
    BaseFilter(VERTEX, fragmentShader) {
    @JvmField var matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    @JvmField var matrixLocation = 0

    override fun init() {
        super.init()
        matrixLocation = GLES20.glGetUniformLocation(program, "transformMatrix")
    }

    override fun bindTextures() {
        // Changes to the matrix array's elements show on the next draw; the transpose flag must be
        // false in GLES 2.0.
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0)
    }

    companion object {
        const val VERTEX = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform mat4 transformMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = transformMatrix * position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}"
    }
}
