/*
 * Draws a row of filled dots, white for the selected index and black for the rest, and sizes
 * itself from the dot count. setDots changes the count and triggers a new layout. setSelected only
 * repaints, because the size stays the same.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import be.valretro.mobile.android.util.UIUtil;

public class DotsView extends View {
    /**
     * Shared by every instance and set up once in the static block below.
     */
    private static final Paint COLOR_ON = new Paint();
    private static final Paint COLOR_OFF = new Paint();

    private int mDots = 1;
    /**
     * An index outside 0..mDots-1 leaves every dot black.
     */
    private int mSelected = 0;

    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    static {
        COLOR_ON.setColor(0xffffffff);
        COLOR_ON.setStyle(Paint.Style.FILL);
        COLOR_ON.setAntiAlias(true);
        COLOR_OFF.setColor(0xff000000);
        COLOR_OFF.setStyle(Paint.Style.FILL);
        COLOR_OFF.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Radius of 3dp in pixels. Dot i is centred at x = 2r + 4ri, so centres are 4r apart with
        // a 2r gap; with r = 6, three dots sit at 12, 36 and 60.
        int r = (int) UIUtil.getDipToPixel(getContext(), 3);
        for (int i = 0; i < mDots; ++i)
            canvas.drawCircle(2 * r + 4 * r * i, r, r, (i == mSelected) ? COLOR_ON : COLOR_OFF);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int r = (int)UIUtil.getDipToPixel(getContext(), 3);
        // Ignores the measure specs: width is 4r(mDots+1) and height 2r, e.g. 96 by 12 for three
        // dots at r = 6.
        setMeasuredDimension(4 * r * (mDots + 1), 2 * r);
    }

    public void setDots(int count) {
        mDots = count;
        requestLayout();
    }

    public void setSelected(int which) {
        mSelected = which;
        invalidate();
    }
}
