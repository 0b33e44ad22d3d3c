// Stand-in for the chart library's range (not served by any registry): a minimum and maximum held as doubles.
package com.rentavan.charts;

import java.util.Date;

public abstract class Range<T> {

    double minimum = Double.NaN;
    double maximum = Double.NaN;
    double min = Double.NaN;

    static double value(Object value) {
        return value instanceof Date ? ((Date) value).getTime() : value == null ? Double.NaN : ((Number) value).doubleValue();
    }

    static boolean isUndefined(Range<?> range) {
        return range == null || Double.isNaN(range.minimum) || Double.isNaN(range.maximum);
    }

    static boolean isEmpty(Range<?> range) {
        return isUndefined(range) || !(range.span() > 0);
    }

    void set(double minimum, double maximum) {
        this.min = this.minimum = minimum;
        this.maximum = maximum;
    }

    double span() {
        return maximum - minimum;
    }

    double getSpan() {
        return span();
    }

    public abstract T getMinimum();

    public abstract T getMaximum();
}
