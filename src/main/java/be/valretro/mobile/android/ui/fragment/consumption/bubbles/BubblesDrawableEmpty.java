package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

/**
 * Used when the location has no Valretro, water or gas; draws nothing.
 */
public class BubblesDrawableEmpty extends BubblesDrawable {

    public BubblesDrawableEmpty(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }
}
