// Stand-in for the chart library's number range (not served by any registry).
package com.rentavan.charts;

public class NumberRange extends Range<Double> {

    NumberRange() {
    }

    public NumberRange(Double minimum, Double maximum) {
        set(minimum, maximum);
    }

    void include(double value) {
        if (Double.isNaN(value)) {
            return;
        }
        if (!(value >= minimum)) {
            min = minimum = value;
        }
        if (!(value <= maximum)) {
            maximum = value;
        }
    }

    @Override
    public Double getMinimum() {
        return minimum;
    }

    @Override
    public Double getMaximum() {
        return maximum;
    }
}
