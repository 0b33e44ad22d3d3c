/*
 * Draws a gas bubble with a water bubble beneath it for locations without a Valretro, both scaled
 * against the larger of the two maxima so their sizes compare directly.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

public class BubblesDrawableWaterGas extends BubblesDrawable {

    public BubblesDrawableWaterGas(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    private float drawGas(Canvas canvas, float maxValue) {
        float radius = metrics.baseRadius * ((float) (item.gas / maxValue));
        if (radius > 0 && radius < MIN_RADIUS) {
            radius = MIN_RADIUS;
        }

        canvas.drawCircle(
                (canvas.getWidth() * 0.5f) - radius,
                metrics.offsetY + 32.5f,
                radius,
                PAINT_GAS);
        return radius;
    }

    private void drawWater(Canvas canvas, float maxValue, float gasRadius) {
        float radius = metrics.baseRadius * ((float) (item.water / maxValue));
        if (radius > 0 && radius < MIN_RADIUS) {
            radius += SMALL_RADIUS_OFFSET; // make sure we don't have a small water bubble in the ground
        }

        // Water shares the gas centre's x and lies gasRadius plus its own radius below the gas
        // centre, so its top touches the bottom of the gas circle.
        float bubbleY = metrics.offsetY + 32.5f + gasRadius + radius;
        canvas.drawCircle(
                (canvas.getWidth() * 0.5f) - gasRadius,
                bubbleY,
                radius,
                PAINT_WATER
        );
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // E.g. max gas 40 and max water 80 give 80, so with baseRadius 20 a gas value of 20 yields
        // 5 px and water 40 yields 10 px.
        float maxValue = (float) Math.max(max.gas, max.water);
        float gasRadius = drawGas(canvas, maxValue);
        drawWater(canvas, maxValue, gasRadius);
    }
}
