// Stand-in for the chart library's axis (not served by any registry): range from the app or from its series' data.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

public abstract class Axis<T, U> {

    enum Orientation { HORIZONTAL, VERTICAL }

    enum Position { NORMAL, REVERSE }

    interface Metrics {
    }

    static class AxisMetrics implements Metrics {
        final Rect bounds = new Rect();
        final Rect labelBounds = new Rect();
        final Rect tickBounds = new Rect();
        final Point titleBounds = new Point();
        final Point titlePosition = new Point();
        final PointF maxLabelSize = new PointF();
        float axisOffset, labelHeight, labelOffset, labelPadding, labelWidth, lineWidth, tickLength, titlePadding, titleSize;
        float pixelLength, pixelOffset;
        int strokeWidth;
        boolean titleInside, showMajorTicks, showMinorTicks, showTickLabels, showGridlines;
    }

    final NumberRange range = new NumberRange();
    final NumberRange visibleRange = range;
    Orientation orientation;
    Position position = Position.NORMAL;
    int size;
    BaseChart chart;
    TickLabeler tickLabeler;
    private final AxisStyle style = new AxisStyle();
    private Range<?> defaultRange;
    private Range<?> displayedRange;
    private boolean gesturePanning, gestureZooming, momentumPanning, momentumZooming;

    public AxisStyle getStyle() {
        return style;
    }

    public void enableGesturePanning(boolean enable) {
        gesturePanning = enable;
    }

    public void enableGestureZooming(boolean enable) {
        gestureZooming = enable;
    }

    public void enableMomentumPanning(boolean enable) {
        momentumPanning = enable;
    }

    public void enableMomentumZooming(boolean enable) {
        momentumZooming = enable;
    }

    public void setDefaultRange(Range<T> range) {
        defaultRange = range;
        requestChartLayout();
    }

    public void requestCurrentDisplayedRange(T minimum, T maximum) {
        displayedRange = new NumberRange(Range.value(minimum), Range.value(maximum));
        requestChartLayout();
    }

    private void requestChartLayout() {
        if (chart != null) {
            chart.container.requestChartLayout();
        }
    }

    NumberRange getDataRange() {
        NumberRange dataRange = new NumberRange();
        for (Series<?> series : chart.seriesList) {
            if (series.data != null && (series.getXAxis() == this || series.getYAxis() == this)) {
                for (DataPoint point : series.data.points) {
                    dataRange.include(isHorizontal() ? point.x : point.y);
                }
            }
        }
        return dataRange;
    }

    void layout(Rect plotBounds, int width, int height) {
        Range<?> current = displayedRange != null ? displayedRange : defaultRange != null ? defaultRange : getDataRange();
        range.set(current.minimum, current.maximum);
    }

    void draw(Canvas canvas, Rect plotBounds, int offset) {
    }

    void applyChartStyle() {
    }

    String formatValue(double value) {
        return String.valueOf(value);
    }

    boolean isHorizontal() {
        return orientation == Orientation.HORIZONTAL;
    }

    boolean hasRotatedLabels() {
        return false;
    }

    TickLabeler getTickLabeler() {
        return tickLabeler;
    }

    double getTickSpacing() {
        return range.span() / 4;
    }

    double firstMajorTickValue(float pixelLength) {
        return Math.ceil(range.minimum / getTickSpacing()) * getTickSpacing();
    }

    double firstMinorTickValue(float pixelLength) {
        return firstMajorTickValue(pixelLength);
    }

    double nextTickValue(double value, boolean major) {
        return value + getTickSpacing();
    }

    void updateMinorTickSpacing() {
    }

    boolean hasMinorTicks() {
        return false;
    }

    double[] getCustomTickValues() {
        return null;
    }

    boolean isAlternateTick(double value) {
        return false;
    }

    int getLabelIndexOffset(float pixelLength, int skipCount) {
        return 0;
    }

    double toPixel(double value, float pixelLength, float pixelOffset) {
        return pixelOffset + (value - range.minimum) * pixelLength / range.span();
    }

    void layoutTickMark(TickMark mark) {
    }
}
