/*
 * Converts density-independent pixels to pixels with the device's display metrics, and shows or
 * hides a view.
 */
package be.valretro.mobile.android.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class UIUtil {

    public static float getDipToPixel(Context context, int dip) {
        return getRelativeValueToPixel(context, TypedValue.COMPLEX_UNIT_DIP, dip);
    }

    private static float getRelativeValueToPixel(Context context, int type, int value) {
        return TypedValue.applyDimension(type, value, context.getResources().getDisplayMetrics());
    }

    public static void switchVisibility(View view, boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden view also takes no layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
