/*
 * Draws the parent's energy bubbles, then one extra bubble left of the consumption bubble: gas
 * when its value is positive, otherwise water when positive, otherwise nothing.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

public class BubblesDrawableEnergyWaterOrGas extends BubblesDrawableEnergy {

    public BubblesDrawableEnergyWaterOrGas(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
    }

    private void drawGasOrWater(Canvas canvas, double value, double maxValue,
                                float consumptionRadius,
                                Paint paint) {
        float radius = metrics.baseRadius * ((float) (value / maxValue));
        if (radius > 0 && radius < MIN_RADIUS) {
            radius += SMALL_RADIUS_OFFSET; // make sure we don't have a small gas bubble in the ground
        }
        // The 0.75 scale applies after the small-radius bump, e.g. baseRadius 20 and value 30 of
        // 60 give 10 px, then 7.5 px.
        radius *= 0.75;
        // The centre lies one radius left of the consumption bubble's left edge and one radius
        // above its centre, so the two touch sideways.
        canvas.drawCircle((canvas.getWidth() * 0.5f) - consumptionRadius - radius,
                metrics.offsetY + 32.5f - radius,
                radius,
                paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        float consumptionRadius =
                (item.consumption == 0) ? 0 :
                        Math.max(MIN_RADIUS,
                                metrics.baseRadius * ((float) (item.consumption / maxEnergy)));

        if (item.gas > 0) {
            drawGasOrWater(canvas, item.gas, max.gas, consumptionRadius, PAINT_GAS);
        } else if (item.water > 0) {
            drawGasOrWater(canvas, item.water, max.water, consumptionRadius, PAINT_WATER);
        }
    }

}
