/*
 * Full-size child view of the chart container. It draws series and chart decorations clipped to
 * the plot area, lays the chart overlay out inside plotBounds, and passes touches, shifted to
 * plot-area coordinates, to a touch handler built on a gesture handler. Listener registration is
 * delegated to that gesture handler.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
class ChartGestureLayer extends ViewGroup {

	private float offsetX = 0;
	
	private float offsetY = 0;
	
	final ChartContainer chartView;
	
	private final GestureHandler gestureHandler;
	
	private final TouchHandler scaleHandler;

	ChartGestureLayer(Context context, ChartContainer chart) {
		super(context);
		// ViewGroup skips onDraw by default, and series are painted in onDraw.
		setWillNotDraw(false);
		chartView = chart;
		gestureHandler = new GestureHandler(chartView.chart);
		scaleHandler = new TouchHandler(chartView.chart, gestureHandler);
	}

	void setOffsetX(float x) {
		offsetX = x;
	}

	void addGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureHandler.addGestureListener(listener);
	}

	void setOffsetY(float y) {
		offsetY = y;
	}

	void removeGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureHandler.removeGestureListener(listener);
	}

	void enableGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureHandler.enableGestureListener(listener);
	}

	void disableGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureHandler.disableGestureListener(listener);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.clipRect(chartView.plotBounds);
		chartView.drawSeries(canvas);
		chartView.drawChartDecorations(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The overlay layout is reset before each placement into the current plotBounds.
		chartView.chart.overlay.resetLayout();
		chartView.chart.overlay.layout(
				chartView.plotBounds.left, chartView.plotBounds.top,
				chartView.plotBounds.right, chartView.plotBounds.bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		chartView.chart.overlay.measure(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The event is shifted in place before handling. For example, with a left inset of 40, an
		// x of 100 becomes 60. The base handling runs only when the touch handler declines the
		// event.
		event.offsetLocation(offsetX, offsetY);
		return scaleHandler.handleTouchEvent(event) || super.onTouchEvent(event);
	}

}
