// Stand-in for the chart library's crosshair style (not served by any registry): only its type.
package com.rentavan.charts;

import android.graphics.Typeface;

abstract class CrosshairStyle {

    abstract float getTooltipPadding();
    abstract int getTooltipBackgroundColor();
    abstract float getTooltipBorderWidth();
    abstract int getTooltipBorderColor();
    abstract float getTooltipCornerRadius();
    abstract int getTooltipTextColor();
    abstract Typeface getTooltipTypeface();
    abstract float getTooltipTextSize();
    abstract int getTooltipLabelBackgroundColor();
}
