// Stand-in for the chart library's gesture handler (not served by any registry): keeps the chart's gesture listeners.
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

class GestureHandler {

    final BaseChart chart;
    final List<ShinobiChart.OnGestureListener> listeners = new ArrayList<>();
    final List<ShinobiChart.OnGestureListener> disabled = new ArrayList<>();

    GestureHandler(BaseChart chart) {
        this.chart = chart;
    }

    void addGestureListener(ShinobiChart.OnGestureListener listener) {
        listeners.add(listener);
    }

    void removeGestureListener(ShinobiChart.OnGestureListener listener) {
        listeners.remove(listener);
    }

    void enableGestureListener(ShinobiChart.OnGestureListener listener) {
        disabled.remove(listener);
    }

    void disableGestureListener(ShinobiChart.OnGestureListener listener) {
        disabled.add(listener);
    }
}
