// Stand-in for the chart library's chart style (not served by any registry).
package com.rentavan.charts;

import android.graphics.Paint;

public class ChartStyle {

    int backgroundColor;
    int canvasBackgroundColor;
    int plotAreaBackgroundColor;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setCanvasBackgroundColor(int color) {
        canvasBackgroundColor = color;
    }

    public void setPlotAreaBackgroundColor(int color) {
        plotAreaBackgroundColor = color;
    }

    int getCanvasBackgroundColor() {
        return canvasBackgroundColor;
    }

    int getPlotAreaBackgroundColor() {
        return plotAreaBackgroundColor;
    }

    Paint plotAreaStyle() {
        Paint paint = new Paint();
        paint.setColor(plotAreaBackgroundColor);
        return paint;
    }

    Paint plotAreaFrameStyle() {
        Paint paint = plotAreaStyle();
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
