/*
 * Turns bitmaps and text into GL textures by drawing onto an ARGB_8888 bitmap through a Painter
 * lambda; createTexture then uploads that bitmap, frees it and returns the GL texture name. The
 * constructor fills every BallTexture handle at once, so it must run on the GL thread before any
 * handle is read. The text methods wrap their names in TextureInfo, centring text horizontally
 * through Align.CENTER and vertically through baseline.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Makes GL textures (needs a current GL context); building it loads every BallTexture into its handle.
 */
public class TextureController {

    public TextureController(Context context) {
        for (BallTexture ball : BallTexture.values()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ball.drawable);
            ball.handle = createTexture(bitmap.getWidth(), bitmap.getHeight(), canvas -> canvas.drawBitmap(bitmap, 0, 0, null));
            // The source bitmap can be freed here because createTexture copied it onto its own
            // bitmap.
            bitmap.recycle();
        }
    }

    private static Paint textPaint(int color, Typeface font, int fontSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(font);
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * The baseline that centres the text's height on y.
     */
    private static float baseline(Paint paint, float y) {
        // Ascent is negative and descent positive: with ascent -30, descent 8 and y 50 the
        // baseline is 61, so the glyphs span 31 to 69, centred on 50.
        return y - (paint.ascent() + paint.descent()) / 2;
    }

    /**
     * The drawables put v = 0 at the bottom and GL's first row is the bitmap's top: the canvas is flipped.
     */
    private static int createTexture(int width, int height, Painter painter) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1, -1, width / 2f, height / 2f);
        painter.paint(canvas);
        int[] name = new int[1];
        GLES20.glGenTextures(1, name, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, name[0]);
        // In OpenGL ES 2.0 a non-power-of-two texture is complete only with clamp-to-edge wrapping
        // and a non-mipmap min filter, which these four settings give.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Uploads to level 0 of the texture bound just above, so the bind must come first.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return name[0];
    }

    public TextureInfo createTextureFromText(String text, int color, Typeface font, int fontSize, int width, int height) {
        return createTextureFromTextWithIcon(null, text, color, font, fontSize, width, height);
    }

    /**
     * The icon, if any, sits left of the text, and the two are centred together.
     */
    public TextureInfo createTextureFromTextWithIcon(Bitmap icon, String text, int color, Typeface font, int fontSize, int width, int height) {
        Paint paint = textPaint(color, font, fontSize);
        return new TextureInfo(createTexture(width, height, canvas -> {
            // A quarter of the font size is the gap between icon and text: icon 40, fontSize 32,
            // text 100, width 200 give iconWidth 48 and left 26, so the text centre lands at 124.
            float iconWidth = icon == null ? 0 : icon.getWidth() + fontSize / 4f;
            float textWidth = paint.measureText(text);
            float left = (width - iconWidth - textWidth) / 2;
            if (icon != null) {
                canvas.drawBitmap(icon, left, (height - icon.getHeight()) / 2f, null);
            }
            canvas.drawText(text, left + iconWidth + textWidth / 2, baseline(paint, height / 2f), paint);
        }));
    }

    /**
     * A bubble face: the icon above the centre, the label on it and the sub label, half size, below.
     */
    public TextureInfo createTextureFromTextWithBitmap(String label, String subLabel, int color, Typeface labelFont, int fontSize, int width, int height, Typeface subLabelFont, Bitmap icon) {
        Paint labelPaint = textPaint(color, labelFont, fontSize);
        // Integer division: fontSize 25 gives a 12 px sub label.
        Paint subLabelPaint = textPaint(color, subLabelFont, fontSize / 2);
        float x = width / 2f;
        float y = height / 2f;
        return new TextureInfo(createTexture(width, height, canvas -> {
            if (icon != null) {
                // The icon's bottom edge sits fontSize above the centre, clear of the label.
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - fontSize - icon.getHeight(), null);
            }
            canvas.drawText(label, x, baseline(labelPaint, y), labelPaint);
            // The sub label's middle lies one fontSize below the label's middle.
            canvas.drawText(subLabel, x, baseline(subLabelPaint, y + fontSize), subLabelPaint);
        }));
    }
}
