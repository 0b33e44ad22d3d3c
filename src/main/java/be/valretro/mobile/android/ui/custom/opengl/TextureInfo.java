package be.valretro.mobile.android.ui.custom.opengl;

/**
 * A texture made by TextureController; the caller releases it with AbstractDrawable.releaseTexture.
 */
public class TextureInfo {
    private final int textureName;

    public TextureInfo(int textureName) {
        this.textureName = textureName;
    }

    public int getTextureName() {
        return textureName;
    }
}
