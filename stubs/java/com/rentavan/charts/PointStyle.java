// Stand-in for the chart library's data point style (not served by any registry): only its type.
package com.rentavan.charts;

abstract class PointStyle {

    abstract boolean arePointsShown();
    abstract int getColor();
    abstract int getColorBelowBaseline();
    abstract float getRadius();
    abstract float sizeScale();
}
