precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture; // person cut-out
uniform float imageWidth;
uniform float imageHeight;
uniform float strokeWidth; // pixels
uniform vec4 strokeColor;
uniform int disableStroke;

void main()
{
    if (disableStroke == 1 || strokeWidth < 0.5) {
        gl_FragColor = vec4(0.0);
        return;
    }
    // Grow the cut-out's alpha by strokeWidth pixels in 16 directions.
    highp vec2 radius = vec2(strokeWidth / imageWidth, strokeWidth / imageHeight);
    float a = texture2D(inputImageTexture, textureCoordinate).a;
    for (int i = 0; i < 16; i++) {
        float angle = float(i) * 0.3926991;
        highp vec2 d = vec2(cos(angle), sin(angle)) * radius;
        a = max(a, texture2D(inputImageTexture, textureCoordinate + d).a);
        a = max(a, texture2D(inputImageTexture, textureCoordinate + 0.5 * d).a);
    }
    gl_FragColor = vec4(strokeColor.rgb * a, a);
}
