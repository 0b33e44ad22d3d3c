/*
 * Animates three dots that cross-fade through three grey shades, each one step apart. Attaching to
 * a window starts a loop on a Handler that invalidates every 100 ms while the view stays attached.
 * Each draw derives the colour phase from the time elapsed since attach.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import be.valretro.mobile.android.util.UIUtil;

public class WaitingView extends View {
    private static final Paint[] COLORS = new Paint[3];

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private final Handler handler = new Handler();
    private boolean visible = false;
    private long animationStart = 0;

    static {
        COLORS[0] = new Paint();
        COLORS[0].setColor(0xffe7e9e9);
        COLORS[0].setStyle(Paint.Style.FILL);
        COLORS[0].setAntiAlias(true);
        COLORS[1] = new Paint();
        COLORS[1].setColor(0xffbfc3c2);
        COLORS[1].setStyle(Paint.Style.FILL);
        COLORS[1].setAntiAlias(true);
        COLORS[2] = new Paint();
        COLORS[2].setColor(0xffa4aca9);
        COLORS[2].setStyle(Paint.Style.FILL);
        COLORS[2].setAntiAlias(true);
    }

    public WaitingView(Context context) {
        super(context);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void drawCircle(Canvas canvas, int x, int y, int size, double offset) {
        // index lies in 0..3; its whole part picks the base colour and its fraction the blend into
        // the next, wrapping from the last shade to the first. At index 1.4, (int)(255*1.4) = 357
        // and 357 % 255 = 102, so the middle shade gets alpha 153 and the darkest 102.
        double index = offset % 3;
        Paint paint1 = COLORS[(int)index];
        Paint paint2 = COLORS[(int)(index + 1) % COLORS.length];
        // These paints are static, so the alpha is reset here on every draw before use.
        paint1.setAlpha(255 - (int)(255 * index) % 255);
        paint2.setAlpha((int)(255 * index) % 255);
        canvas.drawCircle(x, y, size, paint1);
        canvas.drawCircle(x, y, size, paint2);
    }

    private void nextFrame() {
        this.invalidate();
        // Once detached, the loop stops after one more frame.
        if (this.visible)
            this.handler.postDelayed(this::nextFrame, 100);
    }

    @Override
    public void draw(Canvas canvas) {
        int r = (int)UIUtil.getDipToPixel(this.getContext(), 5);
        // At 0.002 per millisecond the phase moves one colour step every 500 ms, a full cycle
        // every 1.5 s.
        double offset = 0.002 * (System.currentTimeMillis() - this.animationStart);
        this.drawCircle(canvas, r, r, r, offset);
        // Dots are 5dp in radius and centred 3r apart, each one colour step ahead of the last.
        this.drawCircle(canvas, 4 * r, r, r, offset + 1);
        this.drawCircle(canvas, 7 * r, r, r, offset + 2);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.visible = true;
        this.animationStart = System.currentTimeMillis();
        this.handler.postDelayed(this::nextFrame, 100);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.visible = false;
    }
}
