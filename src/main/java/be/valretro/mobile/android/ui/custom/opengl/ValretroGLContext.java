/*
 * Bundles the Android Context with the shader programs, the texture controller and two typefaces
 * loaded from assets, for drawables to share. Because ShaderController compiles shaders in its
 * constructor, this must be built while a GL context is current.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

public class ValretroGLContext {

    public final Context context;
    public final Typeface fontLight;
    public final Typeface fontRegular;
    public final ShaderController shaderController;
    public final TextureController textureController;

    public ValretroGLContext(Context context) {
        super();
        this.context = context;
        this.shaderController = new ShaderController(context);
        this.textureController = new TextureController(context);
        this.fontLight = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Light.otf");
        this.fontRegular = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Regular.otf");
    }

    /**
     * Decodes a drawable resource and scales it to size by size without filtering, so images that
     * aren't square are stretched.
     */
    public Bitmap load(int id, int size) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);

        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);

        return bitmap;
    }
}
