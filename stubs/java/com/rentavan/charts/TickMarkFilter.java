// Stand-in for the chart library's tick mark filter (not served by any registry): rejects marks outside the axis range.
package com.rentavan.charts;

class TickMarkFilter {

    boolean isOutsideRange(TickMark mark, Axis.Metrics metrics, Axis<?, ?> axis, double length) {
        return mark.value < axis.range.minimum || mark.value > axis.range.maximum;
    }

    boolean isOutsideRangeFlagged(TickMark mark, Axis.Metrics metrics, Axis<?, ?> axis, boolean tickOnMin, boolean tickOnMax) {
        return isOutsideRange(mark, metrics, axis, 0) || !tickOnMin && mark.value == axis.range.minimum
                || !tickOnMax && mark.value == axis.range.maximum;
    }

    boolean isOutsideStartRange(TickMark mark, Axis.Metrics metrics, Axis<?, ?> axis, double length) {
        return mark.value < axis.range.minimum;
    }
}
