/*
 * Submits bar or column geometry to the GL drawer, with the fill first and then the outline, from
 * the points and offsets arrays written by the layout calculator. pointIndex, set by that
 * calculator, tells the drawer how many floats are valid. Each draw refreshes style values,
 * decides whether the fill and line are needed, and then zeroes the offsets.
 */
package com.rentavan.charts;

import android.graphics.Color;

import java.util.Arrays;

class BarColumnRenderer extends SeriesRenderer<BarColumnSeries<?>> {

	float[] points;
	
	float[] offsets;
	
	/**
	 * Count of valid floats in points, not a point count. It is passed to both draw calls.
	 */
	int pointIndex = 0;

	private int areaColor;

	private int areaColorBelowBaseline;

	private int lineColor;

	private int lineColorBelowBaseline;

	private float lineWidth;
	
	private float barWidth;
	
	private boolean lineShown;
	
	private SeriesStyle.FillStyle fillStyle;
	
	private int areaColorGradient;
	
	private int areaColorGradientBelowBaseline;

	/**
	 * Read once from the series at construction, so it does not follow later orientation changes.
	 */
	private final int plotOrientation;

	BarColumnRenderer(BarColumnSeries<?> series) {
		super(series);
		plotOrientation = series.orientation.glValue();
	}
	
	private void updateStyle(BarColumnSeries<?> series, double density) {
		BarColumnSeriesStyle style = (BarColumnSeriesStyle) 
				(!series.selected ? series.style : series.selectedStyle);
		barWidth = series.barWidth();
		drawTag = series.glTag;
		drawData = series.data;
		lineColor = style.getLineColor();
		lineWidth = style.getLineWidth();
		areaColor = style.getAreaColor();
		areaColorGradient = style.getAreaColorGradient();
		lineColorBelowBaseline = style.getLineColorBelowBaseline();
		areaColorBelowBaseline = style.getAreaColorBelowBaseline();
		areaColorGradientBelowBaseline = style.getAreaColorGradientBelowBaseline();
		lineShown = style.isLineShown();
		fillStyle = style.getFillStyle();
		// Line width is read unscaled above and multiplied by density only here.
		lineWidth = (float) (lineWidth * density);
	}

	void ensureCapacity(int vertexCount) {
		if(points == null || points.length != vertexCount) {
			points = new float[vertexCount];
		}
	}
	
	@Override
	void drawSeries(SChartGLDrawer renderer, float seriesIndex,
			float[] metrics, float density) {
		if(((BarColumnSeries<?>)series).canDraw()) {
			updateStyle((BarColumnSeries<?>)series, density);

			boolean renderLine = (lineColor != Color.TRANSPARENT 
					|| lineColorBelowBaseline != Color.TRANSPARENT) && lineShown;

			boolean renderFill = fillStyle != SeriesStyle.FillStyle.NONE 
					? true : false;

			// If the gradient-style fill is not in effect, disable the alternative gradient colors
			if (fillStyle != SeriesStyle.FillStyle.GRADIENT) {
				// Outside gradient mode, each gradient end equals the base color, so the fill
				// comes out flat.
				areaColorGradient = areaColor;
				areaColorGradientBelowBaseline = areaColorBelowBaseline;
			}

			// With only a line requested, a fully transparent fill is still submitted, and
			// renderLine is passed to it as well.
			if(renderLine && !renderFill) {
				// Line only: the fill is still drawn, but fully transparent
				areaColorGradient = areaColorBelowBaseline = areaColor = areaColorGradientBelowBaseline = Color.TRANSPARENT;
				renderFill = true;
			}

			if(renderFill) {
				renderer.drawBarColumnFill(
					points, drawTag, offsets, pointIndex,
					areaColor, areaColorBelowBaseline, areaColorGradient,
					areaColorGradientBelowBaseline, barWidth, seriesIndex,
					plotOrientation, renderLine, metrics);
			}

			if(renderLine) {
				renderer.drawBarColumnLine(
					points, drawTag, offsets, pointIndex,
					lineColor, lineColorBelowBaseline,
					lineColor != Color.TRANSPARENT, lineColorBelowBaseline != Color.TRANSPARENT,
					barWidth, lineWidth, seriesIndex,
					plotOrientation, metrics);
			}
			// Zeroing after drawing means a later frame whose points came from updatePoints, which
			// never writes offsets, sees every bar base at zero.
			if(offsets != null) {
				Arrays.fill(offsets,0);
			}
		}
	}

	void ensureOffsetCapacity(int vertexCount) {
		if(offsets == null || offsets.length != vertexCount) {
			offsets = new float[vertexCount];
		}
	}

}
