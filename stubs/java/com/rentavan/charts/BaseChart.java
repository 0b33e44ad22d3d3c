// Stand-in for the chart library's chart implementation (not served by any registry): keeps axes, series and style, drawn by ChartContainer.
package com.rentavan.charts;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class BaseChart implements ShinobiChart {

    final AxisItems xAxisGroup = new AxisItems("x");
    final AxisItems yAxisGroup = new AxisItems("y");
    final List<Series<?>> seriesList = new ArrayList<>();
    final Crosshair overlay;
    final ChartContainer container;
    private final ViewGroup view;
    private ChartStyle style = new ChartStyle();
    private OnAxisMotionStateChangeListener axisMotionStateChangeListener;
    private OnGestureListener gestureListener;

    BaseChart(ViewGroup view) {
        this.view = view;
        overlay = new Crosshair(view.getContext());
        container = new ChartContainer(view.getContext(), this);
        view.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.initViews();
    }

    private void addAxis(AxisItems group, Axis<?, ?> axis, Axis.Orientation orientation) {
        axis.chart = this;
        axis.orientation = orientation;
        group.moveToBack(axis);
        group.items = group.axes;
        container.requestChartLayout();
    }

    @Override
    public Axis<?, ?> getXAxis() {
        return xAxisGroup.getFirstAxis();
    }

    @Override
    public Axis<?, ?> getYAxis() {
        return yAxisGroup.getFirstAxis();
    }

    @Override
    public void addXAxis(Axis<?, ?> axis) {
        addAxis(xAxisGroup, axis, Axis.Orientation.HORIZONTAL);
    }

    @Override
    public void addYAxis(Axis<?, ?> axis) {
        addAxis(yAxisGroup, axis, Axis.Orientation.VERTICAL);
    }

    Axis<?, ?>[] getAllXAxes() {
        return xAxisGroup.axes;
    }

    Axis<?, ?>[] getAllYAxes() {
        return yAxisGroup.axes;
    }

    boolean isRadial() {
        return false;
    }

    boolean needsAxisLayout() {
        return xAxisGroup.hasAxes() || yAxisGroup.hasAxes();
    }

    @Override
    public List<Series<?>> getSeries() {
        return seriesList;
    }

    @Override
    public void addSeries(Series<?> series) {
        seriesList.add(series);
        series.chart = this;
        container.requestChartLayout();
    }

    @Override
    public void removeSeries(Series<?> series) {
        seriesList.remove(series);
        series.chart = null;
        container.requestChartLayout();
    }

    ChartStyle getStyle() {
        return style;
    }

    @Override
    public void setStyle(ChartStyle style) {
        this.style = style;
        container.applyStyle(style);
        view.setBackgroundColor(style.backgroundColor);
    }

    @Override
    public void setOnAxisMotionStateChangeListener(OnAxisMotionStateChangeListener listener) {
        axisMotionStateChangeListener = listener;
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        if (gestureListener != null) {
            container.removeGestureListener(gestureListener);
        }
        gestureListener = listener;
        container.addGestureListener(listener);
    }

    /** An axis group whose items ChartContainer lays out and draws. */
    static class AxisItems extends AxisGroup {
        Axis<?, ?>[] items = axes;

        AxisItems(String name) {
            super(name);
        }
    }
}
