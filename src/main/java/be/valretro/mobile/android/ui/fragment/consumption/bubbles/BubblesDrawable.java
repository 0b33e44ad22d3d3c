/*
 * Base for drawables that render one timeline item's readings as coloured circles, each scaled
 * against the matching field of a max item. getDrawable picks a concrete subclass from the meters
 * a location has, and each subclass implements draw with the shared static paints and radii. init
 * must run with a context before any drawing, since until then the paints carry no resource colour
 * and MIN_RADIUS and SMALL_RADIUS_OFFSET are zero. The paints and radii are static, so every
 * instance shares them and a later init call changes them for all.
 */
package be.valretro.mobile.android.ui.fragment.consumption.bubbles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;
import be.valretro.mobile.android.util.UIUtil;

public abstract class BubblesDrawable extends Drawable {

    public final Timelineitem item;
    public final Timelineitem max;
    public final BubbleMetrics metrics;

    /**
     * Smallest pixel radius for a non-empty bubble, set by init to 5 dip; SMALL_RADIUS_OFFSET is
     * the 2 dip that some subclasses add instead of clamping.
     */
    protected static float MIN_RADIUS;
    protected static float SMALL_RADIUS_OFFSET;
    /**
     * One fill paint per series, shared by every drawable; their colours are set only by init.
     */
    protected static final Paint PAINT_CONSUMPTION = new Paint();
    protected static final Paint PAINT_SOLAR = new Paint();
    protected static final Paint PAINT_ALWAYSON = new Paint();
    protected static final Paint PAINT_CHANNEL = new Paint();
    protected static final Paint PAINT_WATER = new Paint();

    protected static final Paint PAINT_GAS = new Paint();

    static {
        PAINT_CONSUMPTION.setStyle(Paint.Style.FILL);
        PAINT_SOLAR.setStyle(Paint.Style.FILL);
        PAINT_ALWAYSON.setStyle(Paint.Style.FILL);
        PAINT_CHANNEL.setStyle(Paint.Style.FILL);
        PAINT_WATER.setStyle(Paint.Style.FILL);
        PAINT_GAS.setStyle(Paint.Style.FILL);
    }

    public BubblesDrawable(Timelineitem item, Timelineitem max, BubbleMetrics metrics) {
        this.item = item;
        this.max = max;
        this.metrics = metrics;
    }

    /**
     * Picks the subclass from the location's meter set. Without a Valretro, only water and/or gas
     * can be drawn, and with none of them the drawable is blank. channelenabled only reaches the
     * energy-only variant; the water/gas combinations always show always-on.
     */
    public static BubblesDrawable getDrawable(ServiceLocationMetaInfo meta,
                                              Timelineitem item,
                                              Timelineitem max,
                                              BubbleMetrics metrics,
                                              boolean channelenabled) {
        final boolean hasValretro = meta.hasValretro();
        final boolean hasWater = meta.hasWater();
        final boolean hasGas = meta.hasGas();

        if (!hasValretro) {
            if (hasWater && hasGas) {
                return new BubblesDrawableWaterGas(item, max, metrics);
            }

            if (hasWater) {
                return new BubblesDrawableWater(item, max, metrics);
            }

            if (hasGas) {
                return new BubblesDrawableGas(item, max, metrics);
            }

            return new BubblesDrawableEmpty(item, max, metrics);
        }

        if (!hasWater && !hasGas) {
            return new BubblesDrawableEnergy(item, max, metrics, channelenabled);
        }

        if (hasWater && hasGas) {
            return new BubblesDrawableEnergyWaterGas(item, max, metrics);
        }

        // Reached only when exactly one of water and gas is present; the subclass decides at draw
        // time which of the two to show.
        return new BubblesDrawableEnergyWaterOrGas(item, max, metrics);
    }

    public static void init(Context ctx) {
        PAINT_CONSUMPTION.setColor(ContextCompat.getColor(ctx, R.color.valretro_electricity));
        PAINT_SOLAR.setColor(ContextCompat.getColor(ctx, R.color.valretro_solar));
        PAINT_ALWAYSON.setColor(ContextCompat.getColor(ctx, R.color.valretro_alwayson));
        PAINT_CHANNEL.setColor(ContextCompat.getColor(ctx, R.color.valretro_yellow_dark));
        PAINT_WATER.setColor(ContextCompat.getColor(ctx, R.color.valretro_water));
        PAINT_GAS.setColor(ContextCompat.getColor(ctx, R.color.valretro_gas));

        // Stored in pixels for this context's density, so all drawables use these values until
        // init runs again.
        MIN_RADIUS = UIUtil.getDipToPixel(ctx, 5);
        SMALL_RADIUS_OFFSET = UIUtil.getDipToPixel(ctx, 2);
    }

    @Override
    public int getOpacity() {
        // Translucent because the circles leave most of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public abstract void draw(@NonNull Canvas canvas);

    @Override
    public void setAlpha(int alpha) {
        // unused
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // unused
    }
}
