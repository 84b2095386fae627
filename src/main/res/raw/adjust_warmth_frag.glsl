precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float warmth; // -1..1

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = c.rgb + vec3(warmth, 0.0, -warmth) * 0.2;
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
