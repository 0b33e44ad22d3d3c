// Stand-in for the chart library's gridline style (not served by any registry).
package com.rentavan.charts;

public class GridlineStyle {

    boolean gridlinesShown;
    int lineColor;
    float lineWidth;

    public void setGridlinesShown(boolean shown) {
        gridlinesShown = shown;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
