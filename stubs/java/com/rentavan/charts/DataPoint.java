// Stand-in for the chart library's internal data point (not served by any registry): a datum's x and y as doubles.
package com.rentavan.charts;

import java.util.HashMap;
import java.util.Map;

class DataPoint {

    final double x;
    final double y;
    double plotX, plotY, centerX, centerY, radius;
    int color = -1;
    boolean selected;
    final Map<String, Double> values = new HashMap<>();

    DataPoint(Object x, Object y) {
        this.x = plotX = Range.value(x);
        this.y = plotY = Range.value(y);
    }

    boolean isRising() {
        return values.get("Close") > values.get("Open");
    }
}
