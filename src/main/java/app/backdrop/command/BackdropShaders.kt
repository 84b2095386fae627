package app.backdrop.command

import android.content.Context
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.ShaderInput
import app.dravevel.task.Uniform
import app.filter3.GlFilterData
import graphics.ShaderFactory
import image.geometry.Dimensions

// The shader programs of the backdrop graph, beside the shared ones of ShaderFactory.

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

/** Slot 0 image kept where the slot 1 mask is white: the cut-out subject (premultiplied). */
private const val SOURCE_IN = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            void main()
            {
                lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
                lowp float mask = texture2D(inputImageTexture2, textureCoordinate).r;
                gl_FragColor = vec4(color.rgb, 1.0) * mask;
            }
            """

/** Slot 1 layer (premultiplied) drawn over slot 0. */
private const val NORMAL_BLEND = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            void main()
            {
                lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);
                lowp vec4 top = texture2D(inputImageTexture2, textureCoordinate);
                gl_FragColor = top + base * (1.0 - top.a);
            }
            """

/** The slot 1 image with its vibrance changed, cut out by the slot 0 subject's alpha. */
private const val SEGMENT_BLEND = """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            uniform float vibrance;
            void main()
            {
                float a = texture2D(inputImageTexture, textureCoordinate).a;
                vec4 c = texture2D(inputImageTexture2, textureCoordinate);
                float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
                float sat = max(c.r, max(c.g, c.b)) - min(c.r, min(c.g, c.b));
                float k = 1.0 + vibrance * (1.0 - sat);
                gl_FragColor = vec4(clamp(mix(vec3(l), c.rgb, k), 0.0, 1.0) * a, a);
            }
            """

private const val OPACITY = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp float opacity;
            void main()
            {
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate) * opacity;
            }
            """

/** One pass of a 9-tap gaussian along (stepX, stepY), spread by blurFactor texels. */
private const val BLUR = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform highp float stepX;
            uniform highp float stepY;
            uniform highp float blurFactor;
            void main()
            {
                highp vec2 d = vec2(stepX, stepY) * blurFactor;
                lowp vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.2270270270;
                sum += texture2D(inputImageTexture, textureCoordinate + d * 1.3846153846) * 0.3162162162;
                sum += texture2D(inputImageTexture, textureCoordinate - d * 1.3846153846) * 0.3162162162;
                sum += texture2D(inputImageTexture, textureCoordinate + d * 3.2307692308) * 0.0702702703;
                sum += texture2D(inputImageTexture, textureCoordinate - d * 3.2307692308) * 0.0702702703;
                gl_FragColor = sum;
            }
            """

/** The shared inputs, to which a filter adds its own uniforms. */
fun ShaderFactory.emptyUniforms(): MutableList<ShaderInput> = defaultInputs()

fun ShaderFactory.sourceInBlend(context: Context) = GlFilterData(VERTEX, SOURCE_IN, defaultInputs())

fun ShaderFactory.nbFilter(context: Context) = GlFilterData(VERTEX, NORMAL_BLEND, defaultInputs())

/** "vibrance" is set in 0..100 and read as -1..1, so 50 leaves the colours as they are. */
fun ShaderFactory.segmentBlend(context: Context) = GlFilterData(
    VERTEX, SEGMENT_BLEND,
    defaultInputs().apply { add(RemappedFloatUniform("vibrance", FloatValue(50f), RemapRange(-1f, 1f))) }
)

/** "opacity" is set in 0..100 and read as 0..1. */
fun ShaderFactory.backdropOpacity(context: Context) = GlFilterData(
    VERTEX, OPACITY,
    defaultInputs().apply { add(RemappedFloatUniform("opacity", FloatValue(100f), RemapRange(0f, 1f))) }
)

/** Moves its input through the "mvpMatrix" gesture matrix. */
fun ShaderFactory.transform() = rootFilter()

/**
 * A horizontal and a vertical blur pass for an image of [dimensions]; "blurFactor" is set in
 * 0..100 and spreads the taps over up to 4 texels.
 */
fun ShaderFactory.blurFilters(context: Context, dimensions: Dimensions): List<GLInputManager> = listOf(
    1f / dimensions.width to 0f,
    0f to 1f / dimensions.height,
).map { (stepX, stepY) ->
    GLInputManager(
        GlFilterData(
            VERTEX, BLUR,
            defaultInputs().apply {
                add(Uniform("stepX", FloatValue(stepX)))
                add(Uniform("stepY", FloatValue(stepY)))
                add(RemappedFloatUniform("blurFactor", FloatValue(0f), RemapRange(0f, 4f)))
            }
        )
    )
}
