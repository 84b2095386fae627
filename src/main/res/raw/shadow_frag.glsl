precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture; // person cut-out
uniform int showShadow;
uniform float opacity;    // 0..1
uniform vec4 shadowColor;

void main()
{
    float a = texture2D(inputImageTexture, textureCoordinate).a * opacity;
    if (showShadow == 0) {
        a = 0.0;
    }
    gl_FragColor = vec4(shadowColor.rgb * a, a);
}
