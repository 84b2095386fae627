precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float vignette; // 0..1

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float d = distance(textureCoordinate, vec2(0.5));
    vec3 rgb = c.rgb * (1.0 - vignette * smoothstep(0.3, 0.8, d));
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
