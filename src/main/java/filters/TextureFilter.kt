package filters

import android.opengl.GLES20
import app.gl2.BaseFilter

/**
 * A filter with a second input: [secondTexture] is bound to unit 3 as "inputImageTexture2" while
 * [hasSecondTexture] is set.
 */
open class TextureFilter(vertexShader: String, fragmentShader: String) :
    BaseFilter(vertexShader, fragmentShader) {
    @JvmField var secondTexture = -1
    @JvmField var hasSecondTexture = false
    private var secondTextureLocation = 0

    override fun init() {
        super.init()
        secondTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture2")
    }

    override fun bindTextures() {
        if (!hasSecondTexture) return
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTexture)
        GLES20.glUniform1i(secondTextureLocation, 3)
    }
}
