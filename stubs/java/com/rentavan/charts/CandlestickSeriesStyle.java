// Stand-in for the chart library's candlestick series style (not served by any registry): only its type.
package com.rentavan.charts;

abstract class CandlestickSeriesStyle extends SeriesStyle {

    abstract float getOutlineWidth();
    abstract float getStickWidth();
    abstract int getOutlineColor();
    abstract int getStickColor();
    abstract int getFallingColor();
    abstract int getFallingColorGradient();
    abstract int getRisingColor();
    abstract int getRisingColorGradient();
}
