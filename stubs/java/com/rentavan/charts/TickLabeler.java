// Stand-in for the chart library's tick labeler (not served by any registry).
package com.rentavan.charts;

interface TickLabeler {

    boolean fitsPositive(TickMark mark, Axis.AxisMetrics metrics, Axis<?, ?> axis, double pixel);
    boolean fitsNegative(TickMark mark, Axis.AxisMetrics metrics, Axis<?, ?> axis, double pixel);
    boolean shouldHideTick(TickMark mark, Axis.AxisMetrics metrics, Axis<?, ?> axis, boolean positiveFitted, boolean negativeFitted);
}
