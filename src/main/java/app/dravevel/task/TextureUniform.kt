package app.dravevel.task

import android.opengl.GLES20

/**
 * A [Uniform] implementation of shader texture input.
 *
 * @param name the name of the texture.
 * @param textureValue the [TextureValue] representing the texture input.
 */
class TextureUniform(
    name: String,
    textureValue: TextureValue,
) : Uniform(name, textureValue), GlBinding {

    override fun enable() {
        value.let {
            it as TextureValue
            // unit offsets from GL_TEXTURE0, so unit 2 selects GL_TEXTURE2.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + it.unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, it.textureId)
            // The sampler gets the unit index, not the texture id.
            GLES20.glUniform1i(location, it.unit)
        }
    }

    /**
     * Nothing is unbound, so the texture stays bound on its unit after the frame.
     */
    override fun disable() = Unit
}
