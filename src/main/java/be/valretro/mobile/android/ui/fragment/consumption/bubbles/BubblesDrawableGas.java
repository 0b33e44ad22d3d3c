/*
 * Draws a single gas bubble for locations without a Valretro, scaling the item's gas against the
 * max item's gas through the shared single-bubble routine.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

public class BubblesDrawableGas extends BubblesDrawable1 {

    public BubblesDrawableGas(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBubble(canvas, PAINT_GAS, (float) item.gas, (float) max.gas);
    }
}
