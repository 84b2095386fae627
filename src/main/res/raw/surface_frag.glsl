precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // picture (premultiplied)
uniform sampler2D inputImageTexture2; // checker tile, repeated behind transparent parts
uniform float scalex; // picture width in pixels
uniform float scaley; // picture height in pixels

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec4 grid = texture2D(inputImageTexture2, textureCoordinate * vec2(scalex, scaley) / 32.0);
    gl_FragColor = vec4(c.rgb + grid.rgb * (1.0 - c.a), 1.0);
}
