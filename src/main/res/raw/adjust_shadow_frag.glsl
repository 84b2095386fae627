precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float shadow; // -1..1

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    vec3 rgb = c.rgb + shadow * 0.3 * (1.0 - smoothstep(0.0, 0.5, l));
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
