package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;

/**
 * Drawable that draws an electricity bubble, optional with solar and always on (or channel)
 */
public class BubblesDrawableEnergy extends BubblesDrawable {

    /**
     * Consumption and solar share this scale, so the larger of the two maxima fills
     * metrics.baseRadius.
     */
    protected final double maxEnergy; //calculates the maximum energy (consumption or solar)
    protected float solarX;
    protected float solarY;

    private boolean channelEnabled = false;

    public BubblesDrawableEnergy(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        super(item, max, metrics);
        maxEnergy = Math.max(max.solar, max.consumption);
    }

    public BubblesDrawableEnergy(Timelineitem item, Timelineitem max, BubbleMetrics metrics, boolean channelenabled) {
        this(item, max, metrics);
        this.channelEnabled = channelenabled;
    }

    private void drawAlwaysOn(Canvas canvas,
                              float consumptionRadius,
                              float solarRadius) {
        drawBubble(canvas, consumptionRadius, solarRadius, item.alwaysOn, PAINT_ALWAYSON);
    }

    /**
     * The bubble sits on the lower rim of the consumption bubble, shifted left of the bottom
     * point. Its size is scaled against max.consumption.
     */
    private void drawBubble(Canvas canvas,
                            float consumptionRadius,
                            float solarRadius,
                            double value,
                            Paint paint) {
        float radius = metrics.baseRadius * ((float) (value / max.consumption));

        // make sure small bubbles are drawn big enough
        if (radius < MIN_RADIUS) {
            radius = MIN_RADIUS;
        }

        final float offsetY = 0.75f * radius / 2; // make sure we don't have big always on bubbles in the ground

        float offsetX = 0;

        // calculate how wide the bubble is : 50 deg = 0.87266463 radians
        float bubbleAngle = (radius / consumptionRadius) * 0.87266463f;

        // we'll have to move the bubble to the left if the solar bubble is bigger than the consumption bubble
        if (consumptionRadius < solarRadius) {
            offsetX = 0.75f * radius / 2; // make sure we don't have big always on bubbles in the ground
        }

        // don't draw anything if <= 0 but draw if > 0 (for always on bubble)
        if (value <= 0) {
            return;
        }

        // draw always on bubble next to consumption one
        double angle = 4.71238898038469d - bubbleAngle;

        canvas.drawCircle(
                (canvas.getWidth() * 0.5f) + ((float) Math.cos(angle)) * consumptionRadius - offsetX,
                offsetY + (metrics.offsetY + 32.5f - ((float) Math.sin(angle)) * consumptionRadius),
                radius,
                paint);
    }

    private void drawChannel(Canvas canvas, float consumptionRadius, float solarRadius) {
        drawBubble(canvas, consumptionRadius, solarRadius, item.channel, PAINT_CHANNEL);
    }

    /**
     * Returns the radius so the satellite bubbles can be placed on its rim.
     */
    private float drawConsumption(Canvas canvas) {
        // draw consumption bubble
        final float consumptionRadius = getConsumptionRadius();
        canvas.drawCircle(canvas.getWidth() * 0.5f,
                metrics.offsetY + 32.5f,
                consumptionRadius,
                PAINT_CONSUMPTION);
        return consumptionRadius;
    }

    /**
     * Draw the solar bubble if present. When not present, the solar radius = 0 so it won't become visible
     * anyway. However, we'll calculate the solar (x,y) location in any case.
     */
    private float drawSolar(Canvas canvas, float consumptionRadius) {
        // draw solar bubble
        final float solarRadius = getSolarRadius();

        // if the solar bubble is bigger than the consumption bubble, then the solar bubble will start to sink in the
        // consumption bubble
        float sinker =
                (solarRadius > consumptionRadius) ? (consumptionRadius / solarRadius * consumptionRadius) : (0.75f * solarRadius);

        // angle calculation : 50deg == 0.87266463 radians
        double solarAngle = (solarRadius / consumptionRadius) * Math.toRadians(50);

        // 3π/2 plus the angle places solar right of the bottom point, mirroring always-on on the
        // left.
        double angleSolar = 4.71238898038469d + solarAngle;

        // solarX and solarY are stored because subclasses place the water bubble from them after
        // super.draw.
        solarX = (canvas.getWidth() * 0.5f) + (float) Math.cos(angleSolar) * consumptionRadius;
        solarY = sinker + (metrics.offsetY + 32.5f
                - (float) Math.sin(angleSolar) * consumptionRadius);

        canvas.drawCircle(solarX, solarY, solarRadius, PAINT_SOLAR);
        return solarRadius;
    }

    @Override
    public void draw(final @NonNull Canvas canvas) {
        // Order matters: consumption sets the rim that solar and always-on sit on, and solar sets
        // solarY.
        final float consumptionRadius = drawConsumption(canvas);
        final float solarRadius = drawSolar(canvas, consumptionRadius);
        if (channelEnabled) {
            drawChannel(canvas, consumptionRadius, solarRadius);
        } else {
            drawAlwaysOn(canvas, consumptionRadius, solarRadius);
        }
    }

    /**
     * Zero consumption draws no bubble; any other value is at least MIN_RADIUS.
     */
    protected float getConsumptionRadius() {
        return (item.consumption == 0) ? 0 :
                Math.max(
                        MIN_RADIUS,
                        metrics.baseRadius * ((float) (item.consumption / maxEnergy)));
    }

    /**
     * Small solar values get a fixed offset instead of a clamp. Example: with MIN_RADIUS 5 px and
     * offset 2 px, 3 px becomes 5 px. A zero value stays 0.
     */
    protected float getSolarRadius() {
        float solarRadius = metrics.baseRadius * ((float) (item.solar / maxEnergy));
        if (solarRadius > 0 && solarRadius < MIN_RADIUS) {
            solarRadius += SMALL_RADIUS_OFFSET; // make sure we don't have a small solar bubble in the ground
        }
        return solarRadius;
    }
}
