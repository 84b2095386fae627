precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // photo
uniform sampler2D inputImageTexture2; // 512x512 lookup table, 8x8 tiles of 64x64
uniform sampler2D inputImageTexture3; // mask (white = filtered)
uniform float intensity; // 0..1
uniform float red;       // 0..1, tints the masked area while brushing

void main()
{
    highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    highp float blue = c.b * 63.0;
    highp vec2 q1;
    q1.y = floor(floor(blue) / 8.0);
    q1.x = floor(blue) - q1.y * 8.0;
    highp vec2 q2;
    q2.y = floor(ceil(blue) / 8.0);
    q2.x = ceil(blue) - q2.y * 8.0;
    highp vec2 rg = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;
    vec4 c1 = texture2D(inputImageTexture2, q1 * 0.125 + rg);
    vec4 c2 = texture2D(inputImageTexture2, q2 * 0.125 + rg);
    vec4 filtered = mix(c1, c2, fract(blue));
    float m = texture2D(inputImageTexture3, textureCoordinate).r;
    vec3 col = mix(c.rgb, filtered.rgb, intensity * m);
    col = mix(col, vec3(1.0, 0.0, 0.0), red * m);
    gl_FragColor = vec4(col, c.a);
}
