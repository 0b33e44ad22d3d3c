/*
 * Blends two ARGB colors channel by channel, with progress as a percentage from speColor toward
 * norColor.
 */
package be.valretro.mobile.android.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Linear step from s toward t with p in percent, rounded: s=0, t=200, p=25 gives 50.
     */
    private static int ave(int s, int t, float p) {
        return Math.round(p / 100f * (t - s)) + s;
    }

    public static int getInterpolatedColor(int progress, int speColor, int norColor) {
        int a, r, g, b;
        int sa;
        int sr;
        int sg;
        int sb;
        int ea;
        int er;
        int eg;
        int eb;
        a = Color.alpha(speColor);
        r = Color.red(speColor);
        g = Color.green(speColor);
        b = Color.blue(speColor);
        sa = Color.alpha(norColor);
        sr = Color.red(norColor);
        sg = Color.green(norColor);
        sb = Color.blue(norColor);
        ea = ave(a, sa, progress);
        er = ave(r, sr, progress);
        eg = ave(g, sg, progress);
        eb = ave(b, sb, progress);
        // A progress of 0 returns white, not speColor; at 100 every channel equals norColor's.
        return progress == 0 ? Color.WHITE : Color.argb(ea, er, eg, eb);
    }
}
