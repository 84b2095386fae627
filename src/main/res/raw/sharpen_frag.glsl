precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float sharpness; // 0..4
uniform vec2 resolution; // image size in pixels

void main()
{
    highp vec2 px = 1.0 / resolution;
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 n = texture2D(inputImageTexture, textureCoordinate + vec2(px.x, 0.0)).rgb
           + texture2D(inputImageTexture, textureCoordinate - vec2(px.x, 0.0)).rgb
           + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, px.y)).rgb
           + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, px.y)).rgb;
    float s = sharpness * 0.25;
    vec3 col = c.rgb * (1.0 + 4.0 * s) - n * s;
    gl_FragColor = vec4(clamp(col, 0.0, 1.0), c.a);
}
