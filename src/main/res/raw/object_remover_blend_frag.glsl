precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // photo
uniform sampler2D inputImageTexture2; // brushed selection (alpha = selected)

void main()
{
    vec4 base = texture2D(inputImageTexture, textureCoordinate);
    float m = texture2D(inputImageTexture2, textureCoordinate).a;
    gl_FragColor = vec4(mix(base.rgb, vec3(1.0, 0.2, 0.2), m * 0.6), base.a);
}
