/*
 * Draws a view into an offscreen bitmap and writes it as screenshot.png, so each call replaces the
 * previous capture.
 */
package be.valretro.mobile.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCaptureUtil {

    /**
     * Saves what the view shows as a PNG in the app's pictures folder; null when that fails.
     */
    public static File take(Activity activity, View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return saved ? file : null;
        } catch (IOException e) {
            Logger.e(ScreenCaptureUtil.class, "Could not save the screenshot", e);
            return null;
        } finally {
            // Recycled on every path, since by now the pixels are either in the file or the save
            // has failed.
            bitmap.recycle();
        }
    }
}
