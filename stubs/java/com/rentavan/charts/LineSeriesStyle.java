// Stand-in for the chart library's line series style (not served by any registry).
package com.rentavan.charts;

public class LineSeriesStyle extends SeriesStyle {

    int lineColor;
    int areaLineColor;
    int areaColor;
    int areaColorGradient;
    int areaColorGradientBelowBaseline;

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setAreaLineColor(int color) {
        areaLineColor = color;
    }

    public void setAreaColor(int color) {
        areaColor = color;
    }

    public void setAreaColorGradient(int color) {
        areaColorGradient = color;
    }

    public void setAreaColorGradientBelowBaseline(int color) {
        areaColorGradientBelowBaseline = color;
    }
}
