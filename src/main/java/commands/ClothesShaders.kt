/*
 * Describes the clothes tool's GPU filters as GlFilterData, each pairing the VERTEX shader with a
 * fragment shader and the list of uniforms it reads. Each filter built from inline source here
 * samples inputImageTexture at the interpolated coordinate; the blends also read
 * inputImageTexture2 at that same coordinate, so their two inputs must line up pixel for pixel.
 * transform, opacity and the base uniform list come from ShaderFactory, and each filter adds its
 * own uniforms to that list.
 */
package commands

import android.content.Context
import app.dravevel.task.FloatValue
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.Uniform
import app.dravevel.task.VectorValue
import app.filter3.GlFilterData
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import graphics.ShaderFactory
import image.geometry.Dimensions

/**
 * The clothes graph's shader programs: details, saturation, mask blends, opacity, transforms and
 * the round print markers.
 */
object ClothesShaders {
    /**
     * Passes each vertex position through unchanged and hands its texture coordinate to the
     * fragment shader.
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

    // Saturation 0..2 around 1.
    private const val SATURATION = """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform float saturation;
            void main()
            {
                vec4 c = texture2D(inputImageTexture, textureCoordinate);
                float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));
                gl_FragColor = vec4(mix(vec3(l), c.rgb, saturation), c.a);
            }
            """

    // Keeps input 0 where the mask (input 1) is drawn, transparent elsewhere.
    private const val MASK_BLEND = """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            void main()
            {
                vec4 c = texture2D(inputImageTexture, textureCoordinate);
                float m = texture2D(inputImageTexture2, textureCoordinate).r;
                gl_FragColor = c * m;
            }
            """

    // Input 1 (premultiplied) over input 0.
    private const val NORMAL_BLEND = """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            void main()
            {
                vec4 b = texture2D(inputImageTexture, textureCoordinate);
                vec4 o = texture2D(inputImageTexture2, textureCoordinate);
                gl_FragColor = vec4(o.rgb + b.rgb * (1.0 - o.a), max(b.a, o.a));
            }
            """

    // A ring of radius "scale" in "color", drawn over input 0 unless "disabled" is 1.
    private const val CIRCLE_MARKER = """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform float scale;
            uniform vec3 color;
            uniform int disabled;
            void main()
            {
                vec4 b = texture2D(inputImageTexture, textureCoordinate);
                float d = distance(textureCoordinate, vec2(0.5));
                float ring = disabled == 1 ? 0.0 : 1.0 - smoothstep(0.0, 0.01, abs(d - scale));
                gl_FragColor = mix(b, vec4(color, 1.0), ring);
            }
            """

    fun uniforms() = ShaderFactory.defaultInputs()

    fun transform() = ShaderFactory.rootFilter()

    fun opacity(context: Context) = ShaderFactory.overlayFilter(context)

    /**
     * The fragment source comes from a raw resource; clarity and denoising both start at 0 and are
     * remapped to 0..40 and 0..200.
     */
    fun details(context: Context) = GlFilterData(
        VERTEX, context.readRawResourceText(R.raw.details_frag),
        uniforms().apply {
            add(RemappedFloatUniform("clarity", FloatValue(0f), RemapRange(0f, 40f)))
            add(RemappedFloatUniform("denoising", FloatValue(0f), RemapRange(0f, 200f)))
        })

    /**
     * The shader mixes the pixel's luminance and its colour with saturation as the weight: 0 gives
     * grey, 1 the original pixel, and values above 1 push colours away from grey.
     */
    fun saturation(context: Context) = GlFilterData(
        VERTEX, SATURATION,
        uniforms().apply { add(RemappedFloatUniform("saturation", FloatValue(50f), RemapRange(0f, 2f))) })

    /**
     * The mask's red channel scales every channel of the pixel, alpha included, so a mask of 0.5
     * halves both colour and alpha and the result stays premultiplied.
     */
    fun maskBlend(context: Context) = GlFilterData(VERTEX, MASK_BLEND, uniforms())

    /**
     * Example: an overlay with alpha 0.5 keeps half of the base colour under its own, and the
     * output alpha is the larger of the two inputs.
     */
    fun normalBlend(context: Context) = GlFilterData(VERTEX, NORMAL_BLEND, uniforms())

    /**
     * The ring is full where a pixel's distance from the centre equals scale and fades to nothing
     * within 0.01 either side. Example with scale 0.25: a pixel at distance 0.255 gives smoothstep
     * 0.5, so it shows half marker colour and half input.
     */
    fun circleMarker(context: Context, size: Dimensions) = GlFilterData(
        VERTEX, CIRCLE_MARKER,
        uniforms().apply {
            add(Uniform("scale", FloatValue(0.25f)))
            // Each component is divided by 255 to give the 0..1 range GLSL colours use.
            add(Uniform("color", VectorValue(floatArrayOf(97f / 255, 158f / 255, 251f / 255), 3)))
            // 0 draws the ring; 1 leaves input 0 unchanged, since the ring weight becomes 0.
            add(Uniform("disabled", IntValue(0)))
        })
}
