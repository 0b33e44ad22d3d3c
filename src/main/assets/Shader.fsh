precision mediump float;

uniform sampler2D bellTexture;
uniform sampler2D textTexture;
uniform float alpha;

varying vec2 texCoord;

void main()
{
    vec4 bell = texture2D(bellTexture, texCoord);
    vec4 text = texture2D(textTexture, texCoord);
    gl_FragColor = vec4(mix(bell.rgb, text.rgb, text.a), bell.a) * alpha;
}
