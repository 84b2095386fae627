precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float whites; // -1.5..1.5
uniform float blacks; // -1.5..1.5

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    float highs = smoothstep(0.5, 1.0, l);
    float lows = 1.0 - smoothstep(0.0, 0.5, l);
    vec3 col = c.rgb + 0.25 * (whites * highs + blacks * lows);
    gl_FragColor = vec4(clamp(col, 0.0, 1.0), c.a);
}
