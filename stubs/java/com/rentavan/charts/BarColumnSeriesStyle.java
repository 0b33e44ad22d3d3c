// Stand-in for the chart library's bar and column series style (not served by any registry): only its type.
package com.rentavan.charts;

abstract class BarColumnSeriesStyle extends SeriesStyle {

    abstract int getLineColor();
    abstract float getLineWidth();
    abstract int getAreaColor();
    abstract int getAreaColorGradient();
    abstract int getLineColorBelowBaseline();
    abstract int getAreaColorBelowBaseline();
    abstract int getAreaColorGradientBelowBaseline();
    abstract boolean isLineShown();
}
