/*
 * Holds the pixel sizes that place and scale the bubble drawings; offset, width and height are
 * converted from dip with the context, and baseRadius is half the height argument.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.content.Context;

import be.valretro.mobile.android.util.UIUtil;

public class BubbleMetrics {
    public final float height;
    public final float width;
    public final float offsetY;
    public final float baseRadius;

    public BubbleMetrics(Context ctx, int offsetY, int width, int height) {
        this.offsetY = UIUtil.getDipToPixel(ctx, offsetY);
        this.width = UIUtil.getDipToPixel(ctx, width);
        this.height = UIUtil.getDipToPixel(ctx, height);
        this.baseRadius = height * 0.5f;
    }
}
