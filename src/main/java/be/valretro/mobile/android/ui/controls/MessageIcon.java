/*
 * Draws a 4-pixel vertical bar down the centre in the supplied paint. When an icon is set, it also
 * draws a circle in that paint with the icon inside. Nothing appears until setPaint is called.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MessageIcon extends View {
    private Paint paint;
    private Drawable icon;

    public MessageIcon(Context context) {
        super(context);
    }

    public MessageIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.paint == null) return;

        int w = this.getWidth();
        int h = this.getHeight();

        // w / 2 is integer division, so a 41-pixel width gives a centre of 20.
        float c = w / 2;
        canvas.drawRect(c - 2, 0, c + 2, h, this.paint);
        if (this.icon != null) {
            // The icon's intrinsic width sets the circle's diameter; with w 40 and width 24, the
            // circle is centred at (20, 24) with radius 12 and the icon fills 8,12 to 32,36.
            float r = this.icon.getIntrinsicWidth();
            canvas.drawCircle(c, r, r * 0.5f, this.paint);
            this.icon.setBounds((int)(c - r * 0.5f), (int)(r * 0.5f), (int)(c + r * 0.5f), (int)(r * 1.5f));
            this.icon.draw(canvas);
        }
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        this.invalidate();
    }

    public void setPaint(Paint paint) {
        // Kept by reference, so later changes to this Paint show on the next redraw.
        this.paint = paint;
        this.invalidate();
    }
}
