precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture; // sky picture
uniform float shift;         // 0..1, pans across the spare margin
uniform float height;        // extra vertical stretch, percent
uniform float bufferPercent; // spare horizontal margin of the sky picture, percent
uniform int is3D;

void main()
{
    highp vec2 uv = textureCoordinate;
    float margin = clamp(bufferPercent / 100.0, 0.0, 0.9);
    uv.x = uv.x * (1.0 - margin) + margin * shift;
    uv.y = uv.y / (1.0 + height / 100.0);
    if (is3D == 1) {
        // Dome-like look: rows squeeze together towards one edge.
        uv.y = pow(uv.y, 1.5);
    }
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
