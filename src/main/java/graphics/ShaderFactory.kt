/*
 * Holds the GLSL sources and builds GlFilterData for two shared passes. The root pass copies its
 * input through gesture and aspect matrices, and the overlay pass fades its input by a remapped
 * opacity uniform.
 */
package graphics

import android.content.Context
import app.dravevel.task.FloatValue
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.ShaderInput
import app.dravevel.task.defaultShaderInputs
import app.filter3.GlFilterData

/**
 * Shader programs the render graphs of several features share.
 */
object ShaderFactory {
    /**
     * Passes positions through unchanged, so the overlay pass draws its quad exactly where its
     * vertices put it.
     */
    private const val VERTEX = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """

    /**
     * Applies the gesture matrix first and then the orthographic matrix, so vertices in aspect
     * units land back in device coordinates.
     */
    private const val TRANSFORM_VERTEX = """
            uniform mat4 mvpMatrix;
            uniform mat4 orthographicMatrix;
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main()
            {
                gl_Position = mvpMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """

    /**
     * Samples the input at the interpolated coordinate and leaves the colour unchanged.
     */
    private const val COPY_FRAGMENT = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            void main()
            {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            }
            """

    /**
     * Multiplies all four channels, alpha included: opacity 100 reads as 1.0 and leaves the pixel
     * as it is, while 50 reads as 0.5 and halves colour and alpha alike.
     */
    private const val OPACITY_FRAGMENT = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp float opacity;
            void main()
            {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate) * opacity;
            }
            """

    /** The inputs every engine shader may read (see [defaultShaderInputs]). */
    fun defaultInputs(): MutableList<ShaderInput> = defaultShaderInputs()

    /** Copies its input through the mvp (gesture) and orthographic (aspect) matrices. */
    fun rootFilter() = GlFilterData(TRANSFORM_VERTEX, COPY_FRAGMENT, defaultInputs())

    /** Scales its input by "opacity", set in 0..100 and read by the shader as 0..1. */
    fun overlayFilter(context: Context) = GlFilterData(
        VERTEX,
        OPACITY_FRAGMENT,
        listOf(RemappedFloatUniform("opacity", FloatValue(100f), RemapRange(0f, 1f)))
    )
}
