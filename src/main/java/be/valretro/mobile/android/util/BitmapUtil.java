package be.valretro.mobile.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * A collection of useful static methods when it comes to working with {@link Bitmap}s
 */
public class BitmapUtil {

    /**
     * Resize and rotate the image located at the specified URI
     *
     * @param context The {@link Context} to use to determine resolver and orientation
     * @param uri     The URI of the image to resize
     * @param dim     The dimension to resize images to
     * @return The resized image
     */
    public static Bitmap resize(Context context, Uri uri, int dim) {
        try {
            // create a bitmap from the specified URI
            final Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }

            // evaluate which direction the image is taller (to figure out which axis to shrink wrt aspect ratio)
            final int width;
            final int height;
            // The longer side becomes dim and the other keeps the aspect ratio with integer
            // truncation. For example, 4000x3000 with dim 1000 gives 1000 and 3000*1000/4000 =
            // 750. Square images take the else branch.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                width = dim;
                height = bitmap.getHeight() * dim / bitmap.getWidth();
            } else {
                height = dim;
                width = bitmap.getWidth() * dim / bitmap.getHeight();
            }

            // create a new scaled bitmap that respects the image's aspect ratio w/ the new max dimension passed
            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

            // read the image's exif header for orientation information & apply it
            final int orientation;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                orientation = new ExifInterface(in)
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            // Orientation is read from a second stream on the same URI because decoding consumed
            // the first. Any orientation other than the three plain rotations, mirrored ones
            // included, gives 0 degrees.
            final float rotationDegrees;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
                default:
                    rotationDegrees = 0;
                    break;
            }
            final Matrix rotator = new Matrix();
            rotator.postRotate(rotationDegrees);
            // Rotation is applied after scaling, so for 90 or 270 the output swaps sides. For
            // example, 1000x750 comes out as 750x1000.
            return Bitmap.createBitmap(scaled, 0, 0, width, height, rotator, true);
        } catch (IOException e) {
            Logger.e(BitmapUtil.class, "Could not process image", e);
            // On an IOException a blank 1x1 bitmap is returned instead of null.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

}
