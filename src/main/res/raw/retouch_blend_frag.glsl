precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // original
uniform sampler2D inputImageTexture2; // adjusted
uniform sampler2D inputImageTexture3; // mask (white = adjusted)
uniform float red; // 0..1, tints the masked area while brushing

void main()
{
    vec4 src = texture2D(inputImageTexture, textureCoordinate);
    vec4 adj = texture2D(inputImageTexture2, textureCoordinate);
    float m = texture2D(inputImageTexture3, textureCoordinate).r;
    vec4 col = mix(src, adj, m);
    col.rgb = mix(col.rgb, vec3(col.a, 0.0, 0.0), red * m);
    gl_FragColor = col;
}
