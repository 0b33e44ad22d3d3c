/*
 * Shared base for drawables showing one water or gas bubble, centred horizontally at offsetY plus
 * 32.5 px.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.graphics.Paint;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

/**
 * Drawable that only draw one bubble: water or gas
 */
public abstract class BubblesDrawable1 extends BubblesDrawable {

    private final float baseRadius = 12.5f;

    public BubblesDrawable1(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    protected void drawBubble(Canvas canvas, Paint paint, float value, float max) {
        // Radius is value over max times 12.5, e.g. 50 of 100 gives 6.25; a zero value skips the
        // clamp and draws no area, while anything between zero and MIN_RADIUS is raised to it.
        float radius = (value / max) * baseRadius;
        if (radius > 0 && radius < MIN_RADIUS) {
            radius = MIN_RADIUS;
        }
        canvas.drawCircle(canvas.getWidth() * 0.5f, metrics.offsetY + 32.5f, radius, paint);
    }
}
