precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float exposure; // -1..1 stops

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = vec4(clamp(c.rgb * exp2(exposure), 0.0, 1.0), c.a);
}
