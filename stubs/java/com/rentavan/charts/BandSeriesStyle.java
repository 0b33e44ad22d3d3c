// Stand-in for the chart library's band series style (not served by any registry): only its type.
package com.rentavan.charts;

abstract class BandSeriesStyle extends SeriesStyle {

    abstract PointStyle getPointStyle();
    abstract PointStyle getSelectedPointStyle();
    abstract int getLineColorHigh();
    abstract int getLineColorLow();
    abstract boolean isFillShown();
    abstract int getAreaColorNormal();
    abstract int getAreaColorInverted();
    abstract float getLineWidth();
}
