precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // photo with recoloured clothes
uniform sampler2D inputImageTexture2; // masked print/texture (premultiplied)
uniform float exposure; // -1..1

void main()
{
    vec4 base = texture2D(inputImageTexture, textureCoordinate);
    vec4 print = texture2D(inputImageTexture2, textureCoordinate);
    // The photo's brightness shades the print so folds stay visible.
    float l = dot(base.rgb, vec3(0.299, 0.587, 0.114));
    vec3 shaded = clamp(print.rgb * (1.5 * l) * exp2(exposure), 0.0, 1.0);
    gl_FragColor = vec4(base.rgb * (1.0 - print.a) + shaded, base.a);
}
