// Stand-in for the chart library's series (not served by any registry): keeps its data adapter and style.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class Series<T extends SeriesStyle> {

    enum Orientation {
        HORIZONTAL, VERTICAL;

        int glValue() {
            return ordinal();
        }
    }

    BaseChart chart;
    DataAdapter<?, ?> data;
    DataAdapter<?, ?> dataStore;
    T style;
    T selectedStyle;
    boolean selected;
    Orientation orientation = Orientation.HORIZONTAL;
    Object glTag;
    SeriesGLDrawable<?> renderer;

    public void setDataAdapter(DataAdapter<?, ?> adapter) {
        data = dataStore = adapter;
        adapter.series = this;
    }

    public void setStyle(T style) {
        this.style = style;
    }

    Axis<?, ?> getXAxis() {
        return chart == null ? null : chart.getXAxis();
    }

    Axis<?, ?> getYAxis() {
        return chart == null ? null : chart.getYAxis();
    }

    boolean canDraw() {
        return data != null && style != null && getXAxis() != null && getYAxis() != null
                && !Range.isEmpty(getXAxis().range) && !Range.isEmpty(getYAxis().range);
    }

    abstract void drawOnCanvas(Canvas canvas, Rect plotBounds);
}
