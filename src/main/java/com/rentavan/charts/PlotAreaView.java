/*
 * Bottom layer of the chart container, painted beneath the axis container and the gesture layer.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the plot area and axes.
 */
@SuppressLint("ViewConstructor")
class PlotAreaView extends View {

	private final Paint backgroundPaint = new Paint();
	
	final ChartContainer chartView;
	
	public PlotAreaView(Context context, ChartContainer chart) {
		super(context);
		chartView = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The color is read from the chart style on every draw, so style changes appear on the
		// next invalidate.
		backgroundPaint.setColor(chartView.chart.getStyle().getPlotAreaBackgroundColor());
		canvas.drawRect(chartView.plotBounds, backgroundPaint);
		chartView.drawAxes(canvas);
	}

}
