precision mediump float;

uniform sampler2D textTexture;
uniform float alpha;

varying vec2 texCoord;

void main()
{
    gl_FragColor = texture2D(textTexture, texCoord) * alpha;
}
