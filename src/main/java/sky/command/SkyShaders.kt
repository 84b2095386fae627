/*
 * Builds fresh GlFilterData for three fragment shaders that share one pass-through vertex shader;
 * each starts from ShaderFactory's default inputs plus its own uniforms. In each shader, texture
 * index 0 is the image being changed and index 1 the added one, so the order in which the graph
 * wires its inputs decides their roles. The sky-over-base blend keeps the photo in proportion to
 * the alpha the sky lacks: sky alpha 0.25 leaves 75% of the photo, and its output alpha is always
 * 1.
 */
package sky.command

import app.dravevel.task.FloatValue
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.Uniform
import app.filter3.GlFilterData
import graphics.ShaderFactory

/** The sky graph's filters that the shared ShaderFactory lacks: lookup, segment blend, sky-over-base blend. */
internal object SkyShaders {
    /**
     * Passes the position through unchanged and hands each fragment its xy texture coordinate; the
     * fragment shaders sample both textures at that one coordinate, so both inputs must cover the
     * same frame.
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

    /** Colour lookup through a 512x512 table (8x8 tiles) at index 1; "hasLookup" 0 passes the input through. */
    fun lookupFilter() = GlFilterData(VERTEX, """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            uniform lowp float intensity;
            uniform int hasLookup;
            void main()
            {
                highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
                if (hasLookup == 0) { gl_FragColor = c; return; }
                highp float b = c.b * 63.0;
                highp vec2 q1 = vec2(floor(b) - floor(floor(b) / 8.0) * 8.0, floor(floor(b) / 8.0));
                highp vec2 q2 = vec2(ceil(b) - floor(ceil(b) / 8.0) * 8.0, floor(ceil(b) / 8.0));
                highp vec2 t1 = q1 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;
                highp vec2 t2 = q2 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;
                lowp vec4 n = mix(texture2D(inputImageTexture2, t1), texture2D(inputImageTexture2, t2), fract(b));
                gl_FragColor = mix(c, vec4(n.rgb, c.a), intensity);
            }
            """, ShaderFactory.defaultInputs().apply {
        // Set in 0..100 like the blend's opacity and remapped into the shader's 0..1 range; the
        // start value 100 gives the full lookup colour, while 0 gives back the input.
        add(RemappedFloatUniform("intensity", FloatValue(100f), RemapRange(0f, 1f)))
        // Off at start, so the filter copies its input until a table is turned on. With it on,
        // blue picks two neighbouring tiles: blue 0.5 gives b 31.5, so tile 31 (column 7, row 3)
        // and tile 32 (column 0, row 4) are mixed half and half.
        add(Uniform("hasLookup", IntValue(0)))
    })

    /** The photo (index 0) mixed towards its vibrant copy (index 1) by "opacity", set in 0..100. */
    fun segmentBlendFilter() = GlFilterData(VERTEX, """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            uniform lowp float opacity;
            void main()
            {
                gl_FragColor = mix(texture2D(inputImageTexture, textureCoordinate),
                    texture2D(inputImageTexture2, textureCoordinate), opacity);
            }
            """, ShaderFactory.defaultInputs().apply {
        // Starts at 100, remapped to 1, so the output is the vibrant copy alone until a lower
        // value is set; 50 gives an even mix of the two.
        add(RemappedFloatUniform("opacity", FloatValue(100f), RemapRange(0f, 1f)))
    })

    /** The masked sky (index 1, premultiplied) over the photo (index 0). */
    fun skyOverBaseFilter() = GlFilterData(VERTEX, """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            void main()
            {
                lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);
                lowp vec4 sky = texture2D(inputImageTexture2, textureCoordinate);
                gl_FragColor = vec4(sky.rgb + base.rgb * (1.0 - sky.a), 1.0);
            }
            """, ShaderFactory.defaultInputs())
}
