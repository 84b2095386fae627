precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float clarity;   // 0..40
uniform float denoising; // 0..200
// No size uniform is given, so the blur uses a fixed step in texture units.
const highp float STEP = 0.002;

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 blur = vec3(0.0);
    for (int x = -1; x <= 1; x++) {
        for (int y = -1; y <= 1; y++) {
            blur += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * STEP).rgb;
        }
    }
    blur /= 9.0;
    vec3 col = c.rgb + (c.rgb - blur) * (clarity / 20.0);
    col = mix(col, blur, clamp(denoising / 200.0, 0.0, 1.0));
    gl_FragColor = vec4(clamp(col, 0.0, 1.0), c.a);
}
