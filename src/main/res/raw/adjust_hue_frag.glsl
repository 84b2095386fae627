precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float hue; // -1..1, a half turn each way

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float a = hue * 3.14159;
    mat3 m = mat3(0.299, 0.299, 0.299, 0.587, 0.587, 0.587, 0.114, 0.114, 0.114)
        + cos(a) * mat3(0.701, -0.299, -0.300, -0.587, 0.413, -0.588, -0.114, -0.114, 0.886)
        + sin(a) * mat3(0.168, -0.328, 1.250, 0.330, 0.035, -1.050, -0.497, 0.292, -0.203);
    vec3 rgb = m * c.rgb;
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
