/*
 * Draws a single water bubble for locations without a Valretro, scaling the item's water against
 * the max item's water through the shared single-bubble routine.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

public class BubblesDrawableWater extends BubblesDrawable1 {

    public BubblesDrawableWater(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBubble(canvas, PAINT_WATER, (float) item.water, (float) max.water);
    }
}
