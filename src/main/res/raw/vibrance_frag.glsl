precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float vibrance; // -1..1

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    float sat = max(c.r, max(c.g, c.b)) - min(c.r, min(c.g, c.b));
    // Dull colours gain (or lose) more saturation than vivid ones.
    float k = 1.0 + vibrance * (1.0 - sat);
    gl_FragColor = vec4(clamp(mix(vec3(l), c.rgb, k), 0.0, 1.0), c.a);
}
