precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // base
uniform sampler2D inputImageTexture2; // layer on top (premultiplied)

void main()
{
    vec4 base = texture2D(inputImageTexture, textureCoordinate);
    vec4 top = texture2D(inputImageTexture2, textureCoordinate);
    vec3 t = top.a > 0.0 ? top.rgb / top.a : vec3(0.0);
    gl_FragColor = vec4(mix(base.rgb, base.rgb * t, top.a), base.a);
}
