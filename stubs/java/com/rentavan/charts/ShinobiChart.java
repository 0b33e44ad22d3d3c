// Stand-in for the chart library's chart interface (not served by any registry): axes, series, style and listeners.
package com.rentavan.charts;

import android.graphics.PointF;

import java.util.List;

public interface ShinobiChart {

    Axis<?, ?> getXAxis();
    Axis<?, ?> getYAxis();
    void addXAxis(Axis<?, ?> axis);
    void addYAxis(Axis<?, ?> axis);
    List<Series<?>> getSeries();
    void addSeries(Series<?> series);
    void removeSeries(Series<?> series);
    void setStyle(ChartStyle style);
    void setOnAxisMotionStateChangeListener(OnAxisMotionStateChangeListener listener);
    void setOnGestureListener(OnGestureListener listener);

    interface OnAxisMotionStateChangeListener {
        void onAxisMotionStateChange(Axis<?, ?> axis);
    }

    interface OnGestureListener {
        void onDoubleTapDown(ShinobiChart chart, PointF position);
        void onDoubleTapUp(ShinobiChart chart, PointF position);
        void onLongTouchDown(ShinobiChart chart, PointF position);
        void onLongTouchUp(ShinobiChart chart, PointF position);
        void onPinch(ShinobiChart chart, PointF center, PointF start, PointF scale);
        void onPinchEnd(ShinobiChart chart, PointF center, boolean flung, PointF scale);
        void onSecondTouchDown(ShinobiChart chart, PointF first, PointF second);
        void onSecondTouchUp(ShinobiChart chart, PointF first, PointF second);
        void onSingleTouchDown(ShinobiChart chart, PointF position);
        void onSingleTouchUp(ShinobiChart chart, PointF position);
        void onSwipe(ShinobiChart chart, PointF start, PointF end);
        void onSwipeEnd(ShinobiChart chart, PointF end, boolean flung, PointF velocity);
    }
}
