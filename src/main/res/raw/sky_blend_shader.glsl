precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;  // sky, moved into place
uniform sampler2D inputImageTexture2; // blurred sky
uniform sampler2D inputImageTexture3; // sky mask (white = sky)
uniform float opacity; // 0..1
uniform int drawing;   // 1 while the mask is being brushed

void main()
{
    vec4 sky = texture2D(inputImageTexture, textureCoordinate);
    vec4 soft = texture2D(inputImageTexture2, textureCoordinate);
    float m = texture2D(inputImageTexture3, textureCoordinate).r;
    // Along the mask edge the blurred sky hides the seam.
    vec3 col = mix(sky.rgb, soft.rgb, clamp(4.0 * m * (1.0 - m), 0.0, 1.0));
    float a = m * opacity;
    if (drawing == 1) {
        col = mix(col, vec3(1.0, 0.0, 0.0), 0.4);
        a = max(a, 0.5 * m);
    }
    gl_FragColor = vec4(col * a, a);
}
