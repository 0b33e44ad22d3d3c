// Stand-in for the chart library's bar and column series (not served by any registry): only its type; the app draws no bars.
package com.rentavan.charts;

abstract class BarColumnSeries<T extends BarColumnSeriesStyle> extends CartesianSeries<T> {

    abstract float barWidth();
}
