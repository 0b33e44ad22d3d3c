/*
 * Lays out and hosts the chart's three child views in drawing order: a plot-area background with
 * axes, the axis container, and a gesture layer that draws series and overlays and receives
 * touches. computeInsets sums axis sizes per edge, and onLayout shrinks plotBounds by those
 * insets, so computeInsets must run first for the insets to apply. initViews must run before the
 * styling, overlay and listener methods, which use the children without null checks. plotBounds is
 * the shared rectangle that every child draws and lays out against.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
class ChartContainer extends ViewGroup {
	
	final BaseChart chart;
	
	private PlotAreaView plotAreaView;
	
	private AxisContainer axisContainer;
	
	private ChartGestureLayer gestureLayer;
	
	final Rect plotBounds = new Rect();
	
	/**
	 * Pixel sizes of the axes on each edge, taken from the last computeInsets call.
	 */
	int bottomInset;
	
	int topInset;
	
	int leftInset;
	
	int rightInset;

	ChartContainer(Context context, BaseChart chart) {
		super(context);
		this.chart = chart;
	}
	
	/**
	 * Each axis receives the plot rectangle plus the container's full width and height.
	 */
	private void layoutAxes(int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		for (int i = 0; i < chart.xAxisGroup.items.length; i++) {
			chart.xAxisGroup.items[i].layout(plotBounds, width, height);
		}
		for (int i = 0; i < chart.yAxisGroup.items.length; i++) {
			chart.yAxisGroup.items[i].layout(plotBounds, width, height);
		}
	}
	
    private AxisContainer createAxisContainer() {
        return ChartViews.createAxisContainer(getContext(), chart);
    }

	void initViews() {
		plotAreaView = new PlotAreaView(getContext(), this);
		plotAreaView.setLayoutParams(getLayoutParams());
		addView(plotAreaView);
		
		axisContainer = createAxisContainer();
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        axisContainer.setLayoutParams(layoutParams);
        addView(axisContainer.getView());
		
		gestureLayer = new ChartGestureLayer(getContext(), this);
		gestureLayer.setLayoutParams(getLayoutParams());
		addView(gestureLayer);
	}

	void drawAxes(Canvas canvas) {
		for (int i = 0; i < chart.xAxisGroup.items.length; i++) {
			chart.xAxisGroup.items[i].draw(canvas, plotBounds, 0);
		}
		for (int i = 0; i < chart.yAxisGroup.items.length; i++) {
			chart.yAxisGroup.items[i].draw(canvas, plotBounds, 0);
		}
	}

	void applyStyle(ChartStyle style) {
		plotAreaView.setBackgroundColor(style.getCanvasBackgroundColor());
		ChartViews.setBackground(this, null);
		ChartViews.setBackground(gestureLayer, null);
		axisContainer.setBackgroundColor(style.getPlotAreaBackgroundColor());
        axisContainer.applyStyle(style.plotAreaStyle());
        axisContainer.applyStyle(style.plotAreaFrameStyle());
		for(Axis axis : chart.getAllXAxes()) {
			axis.applyChartStyle();
		}
		for(Axis axis : chart.getAllYAxes()) {
			axis.applyChartStyle();
		}
	}

	void addGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureLayer.addGestureListener(listener);
	}

	void addOverlay(CrosshairTooltip overlay) {
		gestureLayer.addView(overlay);
	}

	/**
	 * Only radial charts, or charts whose axes need layout, trigger a redraw, relayout and overlay
	 * refresh.
	 */
	void requestChartLayout() {
		if(chart.isRadial() || chart.needsAxisLayout()) {
			invalidate();
			requestLayout();
			chart.overlay.requestRefresh();
		}
	}

	void drawSeries(Canvas canvas) {
		for(Series<?> series : chart.seriesList) {
			series.drawOnCanvas(canvas, plotBounds);
		}
	}

	void removeGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureLayer.removeGestureListener(listener);
	}

	void removeOverlay(CrosshairTooltip overlay) {
		gestureLayer.removeView(overlay);
	}

	void invalidatePlotArea() {
		if(plotAreaView != null) {
			plotAreaView.invalidate();
		}
	}

	void drawChartDecorations(Canvas canvas) {
		chart.overlay.draw(canvas, plotBounds);
	}

	void enableGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureLayer.enableGestureListener(listener);
	}

	void invalidateGestureLayer() {
		if(gestureLayer != null) {
			gestureLayer.invalidate();
		}
	}

	void disableGestureListener(ShinobiChart.OnGestureListener listener) {
		gestureLayer.disableGestureListener(listener);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are not drawn at all until layout has produced a non-empty plot area.
		if(plotBounds.isEmpty()) {
			return;
		}
		super.dispatchDraw(canvas);
	}

	void refreshAxes() {
		axisContainer.refresh();
	}

	void forceGestureLayout() {
		if(gestureLayer != null) {
			gestureLayer.forceLayout();
		}
	}
	
	void clearAxes() {
	    axisContainer.clear();
	}
	
	public void updateAxisContainer() {
	    axisContainer.update();
	}
	
	void updateAxisLabels() {
        axisContainer.updateLabels();
    }

	@Override
	public void invalidate() {
		super.invalidate();
		invalidatePlotArea();
		invalidateGestureLayer();
	}

	void computeInsets() {
		// Axes in the NORMAL position count toward the bottom and left edges, and REVERSE axes
		// toward the top and right.
		bottomInset = AxisLayout.sumSizeForPosition(chart.xAxisGroup, Axis.Position.NORMAL);
		topInset = AxisLayout.sumSizeForPosition(chart.xAxisGroup, Axis.Position.REVERSE);
		leftInset = AxisLayout.sumSizeForPosition(chart.yAxisGroup, Axis.Position.NORMAL);
		rightInset = AxisLayout.sumSizeForPosition(chart.yAxisGroup, Axis.Position.REVERSE);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// An inverted frame is ignored, so plotBounds keeps its previous value.
		if(l > r || t > b) {
			return;
		}
		
		// For example, a 400x300 container with a left inset of 40 and a bottom inset of 30 gives
		// plotBounds (40, 0, 400, 270).
		plotBounds.set(0, 0, r - l, b - t);
        plotBounds.left += leftInset;
        plotBounds.top += topInset;
        plotBounds.right -= rightInset;
        plotBounds.bottom -= bottomInset;
        
		// Check for valid plot area
		if(!plotBounds.isEmpty()) {
	        // Position views in container.
	        plotAreaView.layout(0, 0, r - l, b - t);
	        Scaler.layoutInRect(axisContainer.getView(), plotBounds);

	        // Negative insets shift touch coordinates so they are relative to the plot area's
	        // top-left corner.
	        gestureLayer.setOffsetX(-leftInset);
	        gestureLayer.setOffsetY(-topInset);
	        
	        // When axes need no layout, they keep their previous positions, but they are still
	        // refreshed.
	        if(chart.needsAxisLayout()) {
	            layoutAxes(l, t, r, b);
	        }

	        refreshAxes();

	        gestureLayer.layout(0, 0, r - l, b - t);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The base measure does not measure children, so the gesture layer is measured explicitly
		// first.
		gestureLayer.measure(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
