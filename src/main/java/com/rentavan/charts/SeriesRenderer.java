package com.rentavan.charts;

abstract class SeriesRenderer<T extends Series<?>> extends SeriesGLDrawable<T> {
	
	SeriesRenderer(T series) {
		super(series);
	}
	
	/**
	 * Draws the series with the given drawer.
	 * @param renderer
	 * 	The drawer to which data is drawn
	 * @param sortDepth
	 * 	The depth passed on to the drawer
	 * @param metrics
	 * 	Half spans and minimums of the x and y axis ranges
	 * @param density
	 * 	The display density of the screen
	 */
	abstract void drawSeries(SChartGLDrawer renderer, float sortDepth,
			float[] metrics, float density);
	
	@Override
	public void render(RenderContext frame, SChartGLDrawer renderer) {
		Axis xAxis = series.getXAxis();
		Axis yAxis = series.getYAxis();
		// Throws when either axis is missing.
		if(xAxis == null || yAxis == null) {
			throw new IllegalStateException("Chart must have an X Axis and a Y Axis to draw a Series.");
		}
		NumberRange xRange = xAxis.visibleRange;
		NumberRange yRange = yAxis.visibleRange;
		// Nothing is drawn while either visible range is undefined. metrics keeps its earlier
		// values.
		if(Range.isUndefined(xRange) || Range.isUndefined(yRange)) {
			return;
		}
		// Half spans first, then minimums. An x range of 10..30 gives 10 and 10.
		metrics[0] = (float) xRange.span() / 2f;
		metrics[1] = (float) yRange.span() / 2f;
		metrics[2] = (float)xRange.minimum;
		metrics[3] = (float)yRange.minimum;
		
		float density = frame.getDisplayMetrics().density;
		float depth = 0;
		
		drawSeries(renderer, depth, metrics, density);
	}
	
}
