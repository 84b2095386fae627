package app.dravevel.task

/**
 * Used for setting a value to any texture type uniform
 *
 * @param textureId the opengl ID of the texture value.
 * @param unit the active texture unit to bind the specified texture
 */
@Suppress("ConstructorParameterNaming")
class TextureValue(val textureId: Int, val unit: Int) : GLTaskBuilder<Int> {

    /**
     * Nothing is uploaded here. TextureUniform.enable binds the texture and sets the sampler every
     * frame.
     */
    override fun withListener(range: RemapRange) = this

    override fun setState(location: Int) = Unit
}
