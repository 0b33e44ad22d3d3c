package com.rentavan.charts;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.rentavan.charts.Axis.AxisMetrics;

/**
 * An abstract utility class providing layout functions for each {@link Axis} orientation and
 * {@link Axis.Position}.
 */
abstract class AxisLayout {

    protected Axis<?, ?> axis;
    private float scale = 1.0f;

    /**
     * Returns the shared no-op layout when the axis, its orientation or its position is null.
     * Otherwise it builds a new layout on every call.
     */
    static AxisLayout forAxis(Axis<?, ?> axis) {
        AxisLayout layout = null;

        // Deal with a null axis
        if (axis == null || axis.orientation == null || axis.position == null)
            return noOpLayout;

        // Instantiate the appropriate sub-type
        if (axis.orientation == Axis.Orientation.HORIZONTAL) {
            if (axis.position == Axis.Position.NORMAL)
                layout = new HorizontalNormal(axis);
            else if (axis.position == Axis.Position.REVERSE)
                layout = new HorizontalReverse(axis);
        } else if (axis.orientation == Axis.Orientation.VERTICAL) {
            if (axis.position == Axis.Position.NORMAL)
                layout = new VerticalNormal(axis);
            else if (axis.position == Axis.Position.REVERSE)
                layout = new VerticalReverse(axis);
        }
        // Only reached for an orientation or position outside the four handled pairs. The message
        // names orientation first when both are unknown.
        if (layout == null) {
            throw new AssertionError(
                    (axis.orientation != Axis.Orientation.HORIZONTAL
                            && axis.orientation != Axis.Orientation.VERTICAL)
                            ? "Axis Orientation invalid:" + axis.orientation
                            : "Axis Position invalid:" + axis.position
            );
        }
        return layout;
    }

    /**
     * Convert a linear value to a pixel position given the bounds and range constraints
     * <p>
     * This function assumes that pixel values increase left to right
     * 
     * @param value to convert
     * @param bounds of the panel
     * @param axisMin value of the panel
     * @param axisSpan value of the panel
     * @return the pixel position along the panel's width
     */
    static double linearToPixel(double value, Rect bounds, double axisMin, double axisSpan) {
        // Width 200, min 0, span 10, value 2.5 gives 50. The arithmetic is double, so a zero span
        // gives infinity or NaN instead of throwing.
        return (double)(bounds.right - bounds.left) * (value - axisMin) / (axisSpan);
    }

    /**
     * As per {@link #linearToPixel(double, Rect, double, double)} but for the inverted case
     * where pixel values increase bottom to top
     */
    static double linearToPixelInverted(double value, Rect bounds, double axisMin, double axisSpan) {
        // The axis minimum maps to the bottom (height) and min + span maps to 0.
        double height = bounds.bottom - bounds.top;
        // Height 100, min 0, span 10, value 2.5 gives 100 - 25 = 75.
        return height - (value - axisMin) * height / (axisSpan);
    }

    /**
     * Convert a pixel position to a linear value given the bounds and range constraints
     * <p>
     * This function assumes that pixel values increase left to right
     *
     * @param pixel to convert
     * @param bounds of the panel
     * @param axisMin value of the panel
     * @param axisSpan value of the panel
     * @return the linear value represented by the pixel position
     */
    static double pixelToLinear(double pixel, Rect bounds, double axisMin, double axisSpan) {
        // Inverse of linearToPixel: width 200, span 10, min 0, pixel 50 gives 2.5. A zero width
        // gives infinity or NaN.
        return pixel * axisSpan / (bounds.right - bounds.left) + axisMin;
    }

    /**
     * As per {@link #pixelToLinear(double, Rect, double, double)} but for the inverted case
     * where pixel values increase bottom to top
     */
    static double pixelToLinearInverted(double pixel, Rect bounds, double axisMin, double axisSpan) {
        // Inverse of linearToPixelInverted: height 100, span 10, min 0, pixel 75 gives (1 - 0.75)
        // * 10 = 2.5.
        return (1 - pixel / (bounds.bottom - bounds.top)) * axisSpan + axisMin;
    }

    /** Offsets the given pixel position by the scaled offset */
    int applyScale(int pixel, float offset) {
        return Scaler.apply(scale, pixel, offset);
    }

    /**
     * Convert a chart value into a pixel position
     * 
     * @param value to convert
     * @param bounds of the panel
     * @return the pixel position along the panel's width
     */
    abstract double valueToPixel(double value, Rect bounds);

    /**
     * Convert a pixel position into a chart value
     * 
     * @param pixel to convert
     * @param bounds of the panel
     * @return the linear value represented by the pixel position
     */
    abstract double pixelToValue(double pixel, Rect bounds);

    /**
     * Calculate the extent of the {@link Title} in pixels for the given position
     */
    abstract int titleExtent(Title.Position position);

    /**
     * Calculate the {@link Axis} line path for the given {@link AxisMetrics}
     *
     * @param path to fill in
     * @param metrics to use
     * @param tickPosition to calculate
     * @param linePaint for stroke width modification
     */
    abstract void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint);

    /**
     * Calculate the bounds for the {@link Axis} given the supplied {@link AxisMetrics}
     *
     * @param bounds to fill in
     * @param metrics to use
     */
    abstract void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end);

    /**
     * Compute the offsets, label bounds, tick bounds and title position of the supplied
     * {@link AxisMetrics}
     *
     * @param metrics to fill in
     */
    abstract void computeLayout(AxisMetrics metrics);

    /**
     * Compute the point offset from the view's origin given the appropriate metrics
     */
    abstract void offsetPoint(Point point, AxisMetrics metrics, int offset);

    /**
     * Compute the layout for the given label's {@link Rect}
     *
     * @param labelRect to fill in
     * @param metricsRect to lay the label out against
     * @param leftEdge distance from the edge of metricsRect
     */
    abstract void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance, float labelHeight, int leftEdge, float labelOffset);

    /**
     * Compute the layout for the given title's {@link Rect}
     *
     * @param viewBounds to lay the title out against
     * @param labelOffset for the title
     * @param titleSize for the title that is laid out
     * @param titleComponent for the view
     * @param titleRect to fill in
     */
    abstract void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title titleComponent, Rect titleRect);

    /** Layout and compute the label bounds for this axis */
    abstract void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside);

    /**
     * Computes the sum of the sizes of the {@link Axis}es which are located at the specified
     * {@link Axis.Position}.
     *
     * @param group that holds the {@link Axis}es
     * @param position of control to sum
     * @return the cumulative sum of the given {@link Axis.Position}
     */
    static int sumSizeForPosition(AxisGroup group, Axis.Position position) {
        // Returns 0 when the group has no axes. Matching uses ==, so a null position sums the axes
        // whose position is null.
        int sum = 0;
        for (int i = 0; i < group.axes.length; ++i) {
            Axis axis = group.axes[i];
            if (position == axis.position) {
                sum += axis.size;
            }
        }
        return sum;
    }

    /**
     * Protected constructor
     * <p>
     * Sub-types should all be constructed via the {@link #forAxis} method
     */
    protected AxisLayout(Axis<?, ?> axis) {
        this.axis = axis;
    }

    /**
     * Fills in the bounds for horizontal axes between the given start and end points
     * 
     * @param bounds to fill in
     * @param metrics to use
     */
    void computeHorizontalBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
        bounds.left = applyScale(0, start.x);
        bounds.right = applyScale(0, end.x);
        bounds.top = metrics.bounds.top;
        // The bottom is pushed out by titleSize so the bounds also cover the title below the axis.
        bounds.bottom = applyScale(metrics.bounds.bottom, metrics.titleSize);
    }

    void computeVerticalBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
        bounds.left = metrics.bounds.left;
        bounds.right = metrics.bounds.right;
        // end.y becomes the top and start.y the bottom, because a vertical axis starts at the
        // bottom of the screen.
        bounds.top = applyScale(0, end.y);
        bounds.bottom = applyScale(0, start.y);
    }

    /**
     * Build the axis line path for horizontal based {@link Axis.Position}s
     * 
     * @param path to fill in
     * @param metrics to use
     * @param tickPosition to calculate
     * @param linePaint for stroke width modification
     */
    void buildHorizontalLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
        path.reset();
        int linePosition = metrics.bounds.top + tickPosition;
        path.moveTo(metrics.bounds.left, linePosition);
        path.lineTo(metrics.bounds.right, linePosition);
        int bottomOver = metrics.bounds.bottom - linePosition;
        if (bottomOver < metrics.strokeWidth) {
            float diff = metrics.strokeWidth - bottomOver;
            // The paint passed in is changed in place, and each reduction is taken from its
            // current width.
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() - diff);
            path.offset(0f, -diff / 2f);
        }
        // Both checks can fire when the bounds are thinner than twice strokeWidth; each then
        // narrows the paint again.
        int topOver = linePosition - metrics.bounds.top;
        if (topOver < metrics.strokeWidth) {
            float diff = metrics.strokeWidth - topOver;
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() - diff);
            path.offset(0f, diff / 2f);
        }
    }

    /**
     * Build the axis line path for vertical based {@link Axis.Position}s
     *
     * @param path to fill in
     * @param metrics to use
     * @param tickPosition to calculate
     * @param linePaint for stroke width modification
     */
    void buildVerticalLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
        path.reset();
        // tickPosition is an x offset from bounds.left.
        int linePosition = metrics.bounds.left + tickPosition;
        path.moveTo(linePosition, metrics.bounds.top);
        path.lineTo(linePosition, metrics.bounds.bottom);
        // Same clamping as the horizontal builder, on the x axis: a line within strokeWidth of the
        // left edge is narrowed and moved right by half the overflow.
        int rightOver = linePosition - metrics.bounds.left;
        if (rightOver < metrics.strokeWidth) {
            float diff = metrics.strokeWidth - rightOver;
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() - diff);
            path.offset(diff / 2f, 0f);
        }
        // A line within strokeWidth of the right edge is narrowed and moved left by half the
        // overflow.
        int leftOver = metrics.bounds.right - linePosition;
        if (leftOver < metrics.strokeWidth) {
            float diff = metrics.strokeWidth - leftOver;
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() - diff);
            path.offset(-diff / 2f, 0f);
        }
    }

    /**
     * Shared instance used when there is no axis, so its axis field is null. Conversions return 0
     * and only computeLayout writes anything.
     */
    private static AxisLayout noOpLayout = new AxisLayout(null) {

        @Override
        void computeLayout(AxisMetrics metrics) {
            // Same formula as VerticalReverse; no other metric is touched.
            metrics.axisOffset = metrics.tickLength + metrics.labelOffset  - (metrics.titleSize - metrics.titlePadding);
        }

        @Override
        void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
        }

        @Override
        void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
        }

        @Override
        int titleExtent(Title.Position position) {
            return 0;
        }

        @Override
        double valueToPixel(double value, Rect bounds) {
            return 0.0;
        }

        @Override
        double pixelToValue(double pixel, Rect bounds) {
            return 0.0;
        }

        @Override
        void offsetPoint(Point point, AxisMetrics metrics, int labelOffset) {
        }

        @Override
        void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title titleComponent, Rect titleRect) {
        }

        @Override
        void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance, float labelHeight, int leftEdge, float labelOffset) {
        }

        @Override
        void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside) {
        }
    };

    /** Concrete implementation for {@link Axis.Orientation#HORIZONTAL} {@link Axis.Position#NORMAL} {@link Axis}s */
    private static class HorizontalNormal  extends AxisLayout {

        protected HorizontalNormal(Axis<?, ?> axis) {
            super(axis);
        }

        @Override
        void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
            this.computeHorizontalBounds(bounds, metrics, start, end);
        }

        @Override
        void computeLayout(AxisMetrics metrics) {
            // tickLength 5, labelOffset 3, titleSize 20 and titlePadding 2 give 30 below
            // bounds.bottom.
            metrics.axisOffset = metrics.tickLength + metrics.labelOffset + (metrics.titleSize + metrics.titlePadding);
            // Half the line width, used by the line builders to keep the stroke inside the bounds.
            metrics.strokeWidth = applyScale(0, metrics.lineWidth / 2.0f);
 
            // Calculate Label Bounds
            metrics.labelBounds.left = applyScale(metrics.bounds.left, - metrics.labelWidth / 2f);
            // Labels are centred on bounds.left; layoutLabelBounds shifts them to each tick by
            // zeroPosition.
            metrics.labelBounds.right = applyScale(metrics.bounds.left, metrics.labelWidth / 2f);
            // With axisOffset 30, labelPadding 4 and labelHeight 10, labels span offsets 16 to 26
            // from bounds.bottom.
            metrics.labelBounds.top = applyScale(metrics.bounds.bottom, metrics.axisOffset - metrics.labelPadding - metrics.labelHeight);
            metrics.labelBounds.bottom = applyScale(metrics.bounds.bottom, metrics.axisOffset - metrics.labelPadding);
            // Hammer in the half label height for the ticks
            metrics.tickBounds.bottom = applyScale(metrics.bounds.bottom, metrics.axisOffset - metrics.labelPadding - metrics.labelHeight * 0.5f);
            // Calculate translation to the "centre" of the Title bounds
            float top = metrics.titleSize + metrics.titlePadding + (metrics.tickLength + metrics.labelOffset);
            float left = - (float) metrics.titleBounds.x / 2f;
            float right = left + metrics.titleBounds.x;
            float bottom = top + metrics.titleBounds.y;
            if (metrics.titleInside) {
                // The title is inside, so move it towards the line by the padding amount
                top -= metrics.titlePadding;
                bottom -= metrics.titlePadding;
            }
            // left + right is 0, so the title centre sits at offset 0 from bounds.left.
            metrics.titlePosition.x = applyScale(metrics.bounds.left, (left + right) / 2f);
            metrics.titlePosition.y = applyScale(metrics.bounds.bottom, (top + bottom) / 2f);
        }

        @Override
        void offsetPoint(Point point, AxisMetrics metrics, int labelOffset) {
            // The offset moves the point along the axis, which here is x.
            point.x = metrics.titlePosition.x + labelOffset;
            point.y = metrics.titlePosition.y;
        }

        @Override
        void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title title, Rect titleRect) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            // This is the title's vertical extent, including its top and bottom margins.
            int titleWidth = title.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            titleRect.left = viewBounds.left;
            // The title ends titleSize + labelOffset below the view and extends up by its height.
            titleRect.top = viewBounds.bottom + titleSize + labelOffset - titleWidth;
            titleRect.right = viewBounds.right;
            titleRect.bottom = viewBounds.bottom + titleSize + labelOffset;
        }

        @Override
        double valueToPixel(double value, Rect bounds) {
            return linearToPixel(value, bounds, axis.range.min, axis.range.span());
        }

        @Override
        double pixelToValue(double pixel, Rect bounds) {
            return pixelToLinear(pixel, bounds, axis.range.min, axis.range.span());
        }

        @Override
        void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
            // A line at a tick of a horizontal axis runs vertically, so the vertical builder is
            // used.
            this.buildVerticalLinePath(path, metrics, tickPosition, linePaint);
        }

        @Override
        int titleExtent(Title.Position position) {
            return position.horizontalExtent();
        }

        @Override
        void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance 
                , float labelHeight, int leftEdge, float labelOffset) {
            labelRect.left = metricsRect.left;
            labelRect.right = metricsRect.right;
            // The label starts leftEdge below metricsRect and is labelHeight tall.
            labelRect.top = metricsRect.bottom + leftEdge;
            labelRect.bottom = applyScale(metricsRect.bottom + leftEdge, labelHeight);
        }

        @Override
        void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside) {
            labelBounds.left = metrics.labelBounds.left + zeroPosition;
            labelBounds.right = metrics.labelBounds.right + zeroPosition;
            labelBounds.top = metrics.labelBounds.top;
            // tickBounds.bottom sits half a label height short of labelBounds.bottom.
            if (labelInside == false) {
                // Cater for the ticks
                labelBounds.bottom = metrics.tickBounds.bottom;
            } else {
                labelBounds.bottom = metrics.labelBounds.bottom;
            }
        }

    }

    /** Concrete implementation for {@link Axis.Orientation#VERTICAL} {@link Axis.Position#NORMAL} {@link Axis}s */
    private static class VerticalNormal extends AxisLayout {

        protected VerticalNormal(Axis<?, ?> axis) {
            super(axis);
        }

        @Override
        void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
            this.computeVerticalBounds(bounds, metrics, start, end);
        }

        @Override
        void computeLayout(AxisMetrics metrics) {
            // With 5, 3, 20 and 2 this gives -26, to the left of bounds.left.
            metrics.axisOffset = - (metrics.tickLength + metrics.labelOffset + (metrics.titleSize - metrics.titlePadding));
            metrics.strokeWidth = applyScale(0, metrics.lineWidth / 2.0f);
 
            // Calculate Label Bounds
            metrics.labelBounds.left = applyScale(metrics.bounds.left, metrics.axisOffset + metrics.labelPadding);
            // Hammer in the half label height for the ticks
            metrics.tickBounds.left = applyScale(metrics.bounds.left, metrics.axisOffset + metrics.labelPadding + metrics.labelHeight * 0.5f);
            metrics.labelBounds.right = applyScale(metrics.bounds.left, metrics.axisOffset 
                    + metrics.labelPadding + metrics.labelHeight);
            metrics.labelBounds.top = applyScale(metrics.bounds.top, - metrics.labelWidth / 2f);
            metrics.labelBounds.bottom = applyScale(metrics.bounds.top, metrics.labelWidth / 2f);
            // Calculate translation to the "centre" of the Title bounds
            float left = - (metrics.tickLength + metrics.labelOffset + (metrics.titleSize - metrics.titlePadding)) - metrics.titleBounds.x;
            float top = - (float) metrics.titleBounds.y / 2f;
            float right = metrics.titleBounds.x + left;
            float bottom = metrics.titleBounds.y + top;
            if (metrics.titleInside) {
                // The title is inside, so move it towards the line by the padding amount
                left -= metrics.titlePadding;
                right -= metrics.titlePadding;
            }
            metrics.titlePosition.x = applyScale(metrics.bounds.left, (right + left) / 2f);
            metrics.titlePosition.y = applyScale(metrics.bounds.top, (top + bottom) / 2f);
        }

        @Override
        void offsetPoint(Point point, AxisMetrics metrics, int labelOffset) {
            point.x = metrics.titlePosition.x;
            point.y = metrics.titlePosition.y + labelOffset;
        }

        @Override
        void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title title, Rect titleRect) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            // This is the title's horizontal extent, including its side margins.
            int titleWidth = title.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // The title sits titleSize + labelOffset left of the view.
            titleRect.left = viewBounds.left - titleSize - labelOffset;
            titleRect.top = viewBounds.top;
            titleRect.right = viewBounds.left - titleSize - labelOffset + titleWidth;
            titleRect.bottom = viewBounds.bottom;
        }

        @Override
        double valueToPixel(double value, Rect bounds) {
            // Inverted mapping: the range minimum is at the bottom of the bounds.
            return linearToPixelInverted(value, bounds, axis.range.min, axis.range.span());
        }

        @Override
        double pixelToValue(double pixel, Rect bounds) {
            return pixelToLinearInverted(pixel, bounds, axis.range.min, axis.range.span());
        }

        @Override
        void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
            // A line at a tick of a vertical axis runs horizontally.
            this.buildHorizontalLinePath(path, metrics, tickPosition, linePaint);
        }

        @Override
        int titleExtent(Title.Position position) {
            return position.verticalExtent();
        }

        @Override
        void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance
                , float labelHeight, int leftEdge, float labelOffset) {
            // The label ends leftEdge left of metricsRect and is labelHeight wide.
            labelRect.left = applyScale(metricsRect.left - leftEdge, - labelHeight);
            labelRect.right = metricsRect.left - leftEdge;
            labelRect.top = applyScale(metricsRect.top, - labelOffset);
            labelRect.bottom = applyScale(metricsRect.bottom, labelHeight);
        }

        @Override
        void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside) {
            // tickBounds.left sits half a label height inside labelBounds.left.
            if (labelInside == false) {
                // Cater for the ticks
                labelBounds.left = metrics.tickBounds.left;
            } else {
                labelBounds.left = metrics.labelBounds.left;
            }
            labelBounds.right = metrics.labelBounds.right;
            labelBounds.top = metrics.labelBounds.top + zeroPosition;
            labelBounds.bottom = metrics.labelBounds.bottom + zeroPosition;
        }

    }

    /** Concrete implementation for {@link Axis.Orientation#HORIZONTAL} {@link Axis.Position#REVERSE} {@link Axis}s */
    private static class HorizontalReverse  extends AxisLayout {

        protected HorizontalReverse(Axis<?, ?> axis) {
            super(axis);
        }

        @Override
        void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
            this.computeHorizontalBounds(bounds, metrics, start, end);
        }

        @Override
        void computeLayout(AxisMetrics metrics) {
            // With 5, 3, 20 and 2 this gives 14, measured from bounds.top.
            metrics.axisOffset = - metrics.tickLength - metrics.labelOffset + (metrics.titleSize + metrics.titlePadding);
            metrics.strokeWidth = applyScale(0, metrics.lineWidth / 2.0f);
 
            // Calculate Label Bounds
            metrics.labelBounds.left = applyScale(metrics.bounds.left, - metrics.labelWidth / 2.0f);
            metrics.labelBounds.right = applyScale(metrics.bounds.left, metrics.labelWidth / 2.0f);
            metrics.labelBounds.top = applyScale(metrics.bounds.top, metrics.axisOffset + metrics.labelPadding);
            metrics.tickBounds.top = applyScale(metrics.bounds.top, metrics.axisOffset + metrics.labelPadding + metrics.labelHeight * 0.5f);
            metrics.labelBounds.bottom = applyScale(metrics.bounds.top, metrics.axisOffset 
                    + metrics.labelPadding + metrics.labelHeight);
            // Calculate translation to the "centre" of the Title bounds
            float bottom = - metrics.tickLength - metrics.labelOffset + (metrics.titleSize + metrics.titlePadding);
            float left = - (float) metrics.titleBounds.x / 2f;
            float top = bottom - metrics.titleBounds.y;
            float right = left + metrics.titleBounds.x;
            bottom = top + metrics.titleBounds.y;
            if (metrics.titleInside) {
                // The title is inside, so move it towards the line by the padding amount
                top -= metrics.titlePadding;
                bottom -= metrics.titlePadding;
            }
            metrics.titlePosition.x = applyScale(metrics.bounds.left, (left + right) / 2f);
            metrics.titlePosition.y = applyScale(metrics.bounds.top, (bottom + top) / 2f);
        }

        @Override
        void offsetPoint(Point point, AxisMetrics metrics, int labelOffset) {
            point.x = metrics.titlePosition.x + labelOffset;
            point.y = metrics.titlePosition.y;
        }

        @Override
        void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title title, Rect titleRect) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            int titleWidth = title.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            titleRect.left = viewBounds.left;
            // The title starts titleSize - labelOffset below the view top.
            titleRect.top = viewBounds.top + titleSize - labelOffset;
            titleRect.right = viewBounds.right;
            titleRect.bottom = viewBounds.top + titleSize - labelOffset + titleWidth;
        }

        @Override
        double valueToPixel(double value, Rect bounds) {
            return linearToPixel(value, bounds, axis.range.min, axis.range.span());
        }

        @Override
        double pixelToValue(double pixel, Rect bounds) {
            return pixelToLinear(pixel, bounds, axis.range.min, axis.range.span());
        }

        @Override
        void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
            this.buildVerticalLinePath(path, metrics, tickPosition, linePaint);
        }

        @Override
        int titleExtent(Title.Position position) {
            return position.horizontalExtent();
        }

        @Override
        void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance
                , float labelHeight, int leftEdge, float labelOffset) {
            labelRect.left = metricsRect.left;
            labelRect.right = metricsRect.right;
            // The label sits above metricsRect.top + leftEdge and is labelHeight tall.
            labelRect.top = applyScale(metricsRect.top + leftEdge, - labelHeight);
            labelRect.bottom = metricsRect.top + leftEdge;
        }

        @Override
        void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside) {
            labelBounds.left = metrics.labelBounds.left + zeroPosition;
            labelBounds.right = metrics.labelBounds.right + zeroPosition;
            if (labelInside == false) {
                // Cater for the ticks
                labelBounds.top = metrics.tickBounds.top;
            } else {
                labelBounds.top = metrics.labelBounds.top;
            }
            labelBounds.bottom = metrics.labelBounds.bottom;
        }

    }

    /** Concrete implementation for {@link Axis.Orientation#VERTICAL} {@link Axis.Position#REVERSE} {@link Axis}s */
    private static class VerticalReverse extends AxisLayout {

        protected VerticalReverse(Axis<?, ?> axis) {
            super(axis);
        }

        @Override
        void computeBounds(Rect bounds, AxisMetrics metrics, PointF start, PointF end) {
            this.computeVerticalBounds(bounds, metrics, start, end);
        }

        @Override
        void computeLayout(AxisMetrics metrics) {
            // With 5, 3, 20 and 2 this gives -10, measured from bounds.right.
            metrics.axisOffset = metrics.tickLength + metrics.labelOffset - (metrics.titleSize - metrics.titlePadding);
            metrics.strokeWidth = applyScale(0, metrics.lineWidth / 2.0f);

            // Calculate Label Bounds
            metrics.labelBounds.left = applyScale(metrics.bounds.right, metrics.axisOffset - metrics.labelPadding - metrics.labelHeight);
            metrics.labelBounds.right = applyScale(metrics.bounds.right, metrics.axisOffset - metrics.labelPadding);
            // Hammer in the half label height for the ticks
            metrics.tickBounds.right = applyScale(metrics.bounds.right, metrics.axisOffset - metrics.labelPadding - metrics.labelHeight * 0.5f);
            metrics.labelBounds.top = applyScale(metrics.bounds.top, - metrics.labelWidth / 2f);
            metrics.labelBounds.bottom = applyScale(metrics.bounds.top, metrics.labelWidth / 2f);
            // Calculate translation to the "centre" of the Title bounds
            float left = metrics.tickLength + metrics.labelOffset - (metrics.titleSize - metrics.titlePadding);
            float top = - (float) metrics.titleBounds.y / 2f;
            float right = metrics.titleBounds.x + left;
            float bottom = metrics.titleBounds.y + top;
            if (metrics.titleInside) {
                // The title is inside, so move it towards the line by the padding amount
                left -= metrics.titlePadding;
                right -= metrics.titlePadding;
            }
            metrics.titlePosition.x = applyScale(metrics.bounds.right, (right + left) / 2f);
            metrics.titlePosition.y = applyScale(metrics.bounds.top, (top + bottom) / 2f);
        }

        @Override
        void offsetPoint(Point point, AxisMetrics metrics, int labelOffset) {
            point.x = metrics.titlePosition.x;
            point.y = metrics.titlePosition.y + labelOffset;
        }

        @Override
        void layoutTitle(Rect viewBounds, int labelOffset, int titleSize, Title title, Rect titleRect) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            int titleWidth = title.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // The title's right edge is titleSize - labelOffset from the view's right, and it
            // extends left by its width.
            titleRect.left = viewBounds.right - titleSize + labelOffset - titleWidth;
            titleRect.top = viewBounds.top;
            titleRect.right = viewBounds.right - titleSize + labelOffset;
            titleRect.bottom = viewBounds.bottom;
        }

        @Override
        double valueToPixel(double value, Rect bounds) {
            return linearToPixelInverted(value, bounds, axis.range.min, axis.range.span());
        }

        @Override
        double pixelToValue(double pixel, Rect bounds) {
            return pixelToLinearInverted(pixel, bounds, axis.range.min, axis.range.span());
        }

        @Override
        void buildLinePath(Path path, AxisMetrics metrics, int tickPosition, Paint linePaint) {
            this.buildHorizontalLinePath(path, metrics, tickPosition, linePaint);
        }

        @Override
        int titleExtent(Title.Position position) {
            return position.verticalExtent();
        }

        @Override
        void layoutLabelRect(Rect labelRect, Rect metricsRect, float tickDistance
                , float labelHeight, int leftEdge, float labelOffset) {
            // The label starts leftEdge left of metricsRect.right and extends right by
            // labelHeight.
            labelRect.left = metricsRect.right - leftEdge;
            labelRect.right = applyScale(metricsRect.right - leftEdge, labelHeight);
            labelRect.top = applyScale(metricsRect.top, - labelOffset);
            labelRect.bottom = applyScale(metricsRect.bottom, labelHeight);
        }

        @Override
        void layoutLabelBounds(Rect labelBounds, AxisMetrics metrics, int zeroPosition, boolean labelInside) {
            labelBounds.left = metrics.labelBounds.left;
            // tickBounds.right sits half a label height short of labelBounds.right.
            if (labelInside == false) {
                // Cater for the ticks
                labelBounds.right = metrics.tickBounds.right;
            } else {
                labelBounds.right = metrics.labelBounds.right;
            }
            labelBounds.top = metrics.labelBounds.top + zeroPosition;
            labelBounds.bottom = metrics.labelBounds.bottom + zeroPosition;
        }

    }

}
