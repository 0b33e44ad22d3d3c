// Stand-in for the chart library's cartesian series (not served by any registry): a series on an x and a y axis, not stacked.
package com.rentavan.charts;

abstract class CartesianSeries<T extends SeriesStyle> extends Series<T> {

    CartesianSeries<?> previousInStack() {
        return null;
    }

    double baselineValue() {
        return 0;
    }
}
