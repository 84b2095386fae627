precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
// One uniform per adjustment; a node sets only its own, the others stay 0 (no change).
uniform float structure, vignette, vibrance, hue, haze, sepia, warmth, exposure;
uniform float tint, brightness, contrast, highlight, shadow, fade, light;

void main()
{
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = c.rgb * exp2(exposure) + brightness * 0.25 + light * 0.15;
    rgb = (rgb - 0.5) * (1.0 + contrast) + 0.5;
    rgb += vec3(warmth, tint, -warmth) * 0.1;
    float l = dot(rgb, vec3(0.299, 0.587, 0.114));
    rgb += highlight * 0.25 * smoothstep(0.5, 1.0, l) + shadow * 0.25 * (1.0 - smoothstep(0.0, 0.5, l));
    rgb = mix(vec3(l), rgb, 1.0 + structure);
    float sat = max(rgb.r, max(rgb.g, rgb.b)) - min(rgb.r, min(rgb.g, rgb.b));
    rgb = mix(vec3(l), rgb, 1.0 + vibrance * (1.0 - sat));
    vec3 yiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312) * rgb;
    float a = hue * 3.14159;
    yiq.yz = vec2(yiq.y * cos(a) - yiq.z * sin(a), yiq.y * sin(a) + yiq.z * cos(a));
    rgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703) * yiq;
    rgb = mix(rgb, vec3(dot(rgb, vec3(0.393, 0.769, 0.189)), dot(rgb, vec3(0.349, 0.686, 0.168)),
        dot(rgb, vec3(0.272, 0.534, 0.131))), sepia);
    rgb = (rgb - haze * 0.2) / (1.0 - haze * 0.2);
    rgb = mix(rgb, vec3(0.5), fade * 0.4);
    rgb *= 1.0 - vignette * smoothstep(0.3, 0.75, distance(textureCoordinate, vec2(0.5)));
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
