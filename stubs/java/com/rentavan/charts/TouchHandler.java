// Stand-in for the chart library's touch handler (not served by any registry): no pan or zoom here, so touches are left unhandled.
package com.rentavan.charts;

import android.view.MotionEvent;

class TouchHandler {

    final BaseChart chart;
    final GestureHandler gestureHandler;

    TouchHandler(BaseChart chart, GestureHandler gestureHandler) {
        this.chart = chart;
        this.gestureHandler = gestureHandler;
    }

    boolean handleTouchEvent(MotionEvent event) {
        return false;
    }
}
