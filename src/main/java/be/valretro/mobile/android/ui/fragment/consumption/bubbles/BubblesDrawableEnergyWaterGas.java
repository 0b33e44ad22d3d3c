package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

/**
 * Energy bubbles plus gas on the left of the consumption bubble and water on the right of the
 * solar bubble.
 */
public class BubblesDrawableEnergyWaterGas extends BubblesDrawableEnergy {

    public BubblesDrawableEnergyWaterGas(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    private void drawGas(Canvas canvas, float consumptionRadius) {
        // draw gas on left side
        float gasRadius = metrics.baseRadius * ((float) (item.gas / max.gas));
        if (gasRadius > 0 && gasRadius < MIN_RADIUS) {
            gasRadius += SMALL_RADIUS_OFFSET; // make sure we don't have a small gas bubble in the ground
        }
        // Scaled after the small-value offset, so the offset shrinks too (2 px becomes 1.5 px).
        gasRadius *= 0.75;
        // Sits just outside the consumption bubble's left edge, raised by its own radius.
        canvas.drawCircle((canvas.getWidth() * 0.5f) - consumptionRadius - gasRadius,
                metrics.offsetY + 32.5f - gasRadius,
                gasRadius,
                PAINT_GAS);
    }

    private void drawWater(Canvas canvas, float solarRadius) {
        // draw water on right side
        float waterRadius = metrics.baseRadius * ((float) (item.water / max.water));
        if (waterRadius > 0 && waterRadius < MIN_RADIUS) {
            waterRadius += SMALL_RADIUS_OFFSET; // make sure we don't have a small water bubble in the ground
        }
        waterRadius *= 0.75;
        // Uses solarY from the preceding super.draw, so this must run after it.
        canvas.drawCircle(solarX + solarRadius + waterRadius,
                solarY + waterRadius,
                waterRadius,
                PAINT_WATER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Must come first: it draws the base bubbles and sets solarY for drawWater.
        super.draw(canvas);
        drawGas(canvas, getConsumptionRadius());
        drawWater(canvas, getSolarRadius());
    }

}
