// Stand-in for the chart library's tick mark (not served by any registry): ticks are not drawn here.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Comparator;

class TickMark {

    static final Comparator<TickMark> VALUE_COMPARATOR = (a, b) -> Double.compare(a.value, b.value);

    final Axis<?, ?> axis;
    final Rect bounds = new Rect();
    double value;
    boolean isMajor, tickVisible, alternate, labelRequested;

    TickMark(Axis<?, ?> axis) {
        this.axis = axis;
    }

    void draw(Canvas canvas, TickMarkManager manager, int index, Axis.AxisMetrics metrics) {
    }

    void refresh() {
    }
}
