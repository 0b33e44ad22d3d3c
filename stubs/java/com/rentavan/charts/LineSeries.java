// Stand-in for the chart library's line series (not served by any registry): draws its points as a line, filled down to the baseline.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

public class LineSeries extends CartesianSeries<LineSeriesStyle> {

    @Override
    void drawOnCanvas(Canvas canvas, Rect plotBounds) {
        if (!canDraw()) {
            return;
        }
        AxisLayout xLayout = AxisLayout.forAxis(getXAxis());
        AxisLayout yLayout = AxisLayout.forAxis(getYAxis());
        Path line = new Path();
        float firstX = 0;
        float lastX = 0;
        int count = 0;
        for (DataPoint point : data.points) {
            if (Double.isNaN(point.x) || Double.isNaN(point.y)) {
                continue;
            }
            lastX = plotBounds.left + (float) xLayout.valueToPixel(point.x, plotBounds);
            float y = plotBounds.top + (float) yLayout.valueToPixel(point.y, plotBounds);
            if (count++ == 0) {
                firstX = lastX;
                line.moveTo(lastX, y);
            } else {
                line.lineTo(lastX, y);
            }
        }
        if (count == 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (style.fillStyle != SeriesStyle.FillStyle.NONE) {
            float baseline = plotBounds.top + (float) yLayout.valueToPixel(baselineValue(), plotBounds);
            Path area = new Path(line);
            area.lineTo(lastX, baseline);
            area.lineTo(firstX, baseline);
            area.close();
            if (style.fillStyle == SeriesStyle.FillStyle.GRADIENT) {
                float stop = Math.max(0, Math.min(1, (baseline - plotBounds.top) / plotBounds.height()));
                paint.setShader(new LinearGradient(0, plotBounds.top, 0, plotBounds.bottom,
                        new int[] {style.areaColor, style.areaColorGradient, style.areaColorGradientBelowBaseline, style.areaColorGradientBelowBaseline},
                        new float[] {0, stop, stop, 1}, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(style.areaColor);
            }
            canvas.drawPath(area, paint);
            paint.setShader(null);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * chart.container.getResources().getDisplayMetrics().density);
        paint.setColor(style.fillStyle != SeriesStyle.FillStyle.NONE ? style.areaLineColor : style.lineColor);
        canvas.drawPath(line, paint);
    }
}
