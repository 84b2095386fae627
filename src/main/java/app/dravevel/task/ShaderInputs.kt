package app.dravevel.task

import android.opengl.Matrix

/**
 * The inputs every filter shader of the engine may read: the quad's position and texture
 * coordinates, up to three input textures and the mvp and orthographic matrices (identity).
 */
fun defaultShaderInputs(): MutableList<ShaderInput> = mutableListOf(
    AttribBufferInput("position"),
    AttribBufferInput("inputTextureCoordinate"),
    TextureUniform("inputImageTexture", TextureValue(-1, 0)),
    TextureUniform("inputImageTexture2", TextureValue(-1, 1)),
    TextureUniform("inputImageTexture3", TextureValue(-1, 2)),
    Uniform("mvpMatrix", MatrixValue(identityMatrix())),
    Uniform("orthographicMatrix", MatrixValue(identityMatrix())),
)

fun identityMatrix(): FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
