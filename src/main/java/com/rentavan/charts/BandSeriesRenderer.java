/*
 * Draws a band series (an upper line, a lower line and the filled area between them) through the
 * GL drawer, reading coordinate buffers that this class sizes but never writes. Each draw first
 * refreshes cached style values by calling updateStyle, then submits the fill, then both lines,
 * then the points. When no point is selected, one set of per-point colors and radii serves every
 * point. Otherwise unselected and selected points go in separate passes with their own buffers and
 * counts. The per-point buffers are rebuilt only when the drawer reports that it performs
 * calculations.
 */
package com.rentavan.charts;

import android.graphics.Color;

class BandSeriesRenderer extends SeriesRenderer<BandSeries> {
	
	/**
	 * Interleaved x,y pairs for the upper line, two floats per vertex. The same array serves as
	 * point positions in the pass for the unselected case.
	 */
	float[] highLinePoints;
	
	float[] highPointCoords;
	
	float[] selectedHighPointCoords;
	
	float[] lowLinePoints;
	
	float[] lowPointCoords;
	
	float[] selectedLowPointCoords;

	/**
	 * Drives the choice of point pass: zero or less means every point is drawn with one shared set
	 * of buffers.
	 */
	int selectedPointCount;
	
	/**
	 * Vertex count for the unselected pass. Each draw submits pointCount * 2 floats from the point
	 * coordinate buffers.
	 */
	int pointCount;
	
	/**
	 * Passed through unchanged to drawBandSeriesFill.
	 */
	int fillMode;
	
	private int lineColorLow;
	
	private int lineColorHigh;
	
	private float lineWidth;
	
	private int areaColorNormal;
	
	private int areaColorInverted;

	/**
	 * Per-point colors used when nothing is selected. Both the low-line and high-line point draws
	 * read it.
	 */
	private int[] highPointColors;
	
	private int pointColor;
	
	private int pointColorBelowBaseline;
	
	private float pointRadius;
	
	private float pointSizeScale;
	
	private int selectedPointColor;
	
	private int selectedPointColorBelowBaseline;
	
	private float selectedPointRadius;
	
	private float selectedPointSizeScale;

	private boolean pointsShown;
	
	private boolean selectedPointsShown;

	/**
	 * Per-point colors for unselected points when some are selected. Both the low and the high
	 * draw read it.
	 */
	private int[] lowPointColors;

	private int[] selectedPointColors;
	
	private float[] normalPointRadii;
	
	private float[] lowPointRadii;
	
	private float[] selectedPointRadii;
	
	public BandSeriesRenderer(BandSeries series) {
		super(series);
	}
	
	/**
	 * A positive per-point radius wins; otherwise the style radius for the point's selection state
	 * is used. For example, radius 0 on a selected point with a style radius of 3 at density 2
	 * stores 6. A null array is skipped.
	 */
	private void fillRadius(int bufferIndex, DataPoint point,
			float[] radii) {
		if(radii != null) {
			if(point.radius > 0) {
				radii[bufferIndex] = (float) point.radius;
			} else {
				radii[bufferIndex] = point.selected ? selectedPointRadius 
						: pointRadius;
			}
		}
	}

	/**
	 * Slots for points without their own color are not written, so they keep the value from
	 * earlier frames. The style color travels to the drawer as a separate argument.
	 */
	private void fillColor(int bufferIndex, DataPoint point, int[] colorArray) {
		// -1 means the point has no color of its own
		if(point.color != -1) {
			colorArray[bufferIndex] = point.color;
		}
	}
	
	/**
	 * Runs on every draw, so style edits take effect on the next frame. The selected style applies
	 * when the whole series is selected. Hidden fill or points become Color.TRANSPARENT instead of
	 * being skipped. Line width and radii are multiplied by density (2 at density 3 gives 6), but
	 * size scales are not.
	 */
	private void updateStyle(BandSeries series, double density) {
		BandSeriesStyle bandSeriesStyle = !series.selected 
				? (BandSeriesStyle) series.style
				: (BandSeriesStyle) series.selectedStyle;
		drawTag = series.glTag;
		drawData = series.data;
		pointsShown = bandSeriesStyle.getPointStyle().arePointsShown();
		selectedPointsShown = bandSeriesStyle.getSelectedPointStyle().arePointsShown();
		lineColorHigh = bandSeriesStyle.getLineColorHigh();
		lineColorLow = bandSeriesStyle.getLineColorLow();
		areaColorNormal = bandSeriesStyle.isFillShown() 
				? bandSeriesStyle.getAreaColorNormal() : Color.TRANSPARENT;
		areaColorInverted = bandSeriesStyle.isFillShown() 
				? bandSeriesStyle.getAreaColorInverted() : Color.TRANSPARENT;
		lineWidth = bandSeriesStyle.getLineWidth() * (float) density;
		pointColor = bandSeriesStyle.getPointStyle().arePointsShown() 
				? bandSeriesStyle.getPointStyle().getColor() : Color.TRANSPARENT;
		pointColorBelowBaseline = bandSeriesStyle.getPointStyle().arePointsShown() 
				? bandSeriesStyle.getPointStyle().getColorBelowBaseline() : Color.TRANSPARENT;
		pointRadius = bandSeriesStyle.getPointStyle().getRadius() * (float) density;
		pointSizeScale = bandSeriesStyle.getPointStyle().sizeScale();
		selectedPointColor = bandSeriesStyle.getSelectedPointStyle().arePointsShown() 
				? bandSeriesStyle.getSelectedPointStyle().getColor() : Color.TRANSPARENT;
		selectedPointColorBelowBaseline = bandSeriesStyle.getSelectedPointStyle().arePointsShown() 
				? bandSeriesStyle.getSelectedPointStyle().getColorBelowBaseline() : Color.TRANSPARENT;
		selectedPointRadius = bandSeriesStyle.getSelectedPointStyle().getRadius() * (float) density;
		selectedPointSizeScale = bandSeriesStyle.getSelectedPointStyle().sizeScale();
	}
	
	private boolean hasNormalPoints() {
		return pointsShown && pointCount > 0;
	}
	
	private boolean hasSelectedPoints() {
		return selectedPointsShown && selectedPointCount > 0;
	}

	/**
	 * Each array is reallocated only when its length differs, so same-sized calls keep earlier
	 * contents. For example, vertexCount 50 gives 100-float coordinate arrays and 50-entry radius
	 * and color arrays.
	 */
	void ensureCapacity(int vertexCount) {
		if(highLinePoints == null || highLinePoints.length != vertexCount * 2) {
			highLinePoints = new float[vertexCount * 2];
		}
		if(lowLinePoints == null || lowLinePoints.length != vertexCount * 2) {
			lowLinePoints = new float[vertexCount * 2];
		}
		if(normalPointRadii == null || normalPointRadii.length != vertexCount) {
			normalPointRadii = new float[vertexCount];
		}
		if(highPointColors == null || highPointColors.length != vertexCount) {
			highPointColors = new int[vertexCount];
		}
		if(highPointCoords == null || highPointCoords.length != vertexCount * 2) {
			highPointCoords = new float[vertexCount * 2];
		}
		if(lowPointCoords == null || lowPointCoords.length != vertexCount * 2) {
			lowPointCoords = new float[vertexCount * 2];
		}
		if(lowPointRadii == null || lowPointRadii.length != vertexCount) {
			lowPointRadii = new float[vertexCount];
		}
		if(lowPointColors == null || lowPointColors.length != vertexCount) {
			lowPointColors = new int[vertexCount];
		}
		if(selectedHighPointCoords == null || selectedHighPointCoords.length 	!= vertexCount * 2) {
			selectedHighPointCoords = new float[vertexCount * 2];
		}
		if(selectedLowPointCoords == null || selectedLowPointCoords.length != vertexCount * 2) {
			selectedLowPointCoords = new float[vertexCount * 2];
		}
		if(selectedPointRadii == null || selectedPointRadii.length != vertexCount) {
			selectedPointRadii = new float[vertexCount];
		}
		if(selectedPointColors == null || selectedPointColors.length != vertexCount) {
			selectedPointColors = new int[vertexCount];
		}
	}

	@Override
	void drawSeries(SChartGLDrawer renderer, float seriesIndex,
			float[] metrics, float density) {
		// When the series reports it cannot draw, nothing is submitted for this frame, not even
		// the fill.
		if(series.canDraw()) {
			updateStyle(series, density);
			
			// The fill goes first so the lines and points paint over it. Counts are in floats, two
			// per data point.
			renderer.drawBandSeriesFill(
				highLinePoints, drawTag, lowLinePoints,
				drawData.points.length * 2, 
				areaColorNormal, areaColorInverted,
				series.orientation.glValue(), fillMode, metrics);
			
			renderer.drawLineStrip(
				lowLinePoints, drawTag, drawData.points.length * 2,
				lineColorLow, lineColorLow,
				lineWidth, 0,
				series.orientation.glValue(), metrics);
			
			renderer.drawLineStrip(
				highLinePoints, drawTag, drawData.points.length  * 2,
				lineColorHigh, lineColorHigh,
				lineWidth, 0,
				series.orientation.glValue(), metrics);
			
			if(selectedPointCount <= 0) {
				if(hasNormalPoints()) {
					// Without calculations the buffers from an earlier frame are passed as they
					// are.
					if(renderer.getPerformCalculations()) {
						int index = 0;
						DataPoint point;
						// index always equals i here because every point is taken.
						for(int i = 0; i < drawData.points.length; ++i) {
							point = drawData.points[i];
							fillColor(index, point, highPointColors);
							fillRadius(index, point, normalPointRadii);
							++index;
						}
					}
					// Points are drawn at the low line's vertices using the below-baseline color
					// for both color arguments. They share the colors and radii filled above.
					renderer.drawDataPoints(
							lowLinePoints, drawTag, highPointColors,
							drawData.points.length * 2,
							pointColorBelowBaseline, pointColorBelowBaseline,
							pointRadius, normalPointRadii, pointSizeScale, 0,
							series.orientation.glValue(), metrics, false);
					
					// The final argument is true only on the last drawDataPoints call of the
					// frame.
					renderer.drawDataPoints(
							highLinePoints, drawTag, highPointColors,
							drawData.points.length * 2,
							pointColor, pointColorBelowBaseline,
							pointRadius, normalPointRadii, pointSizeScale, 0,
							series.orientation.glValue(), metrics, true);
				}
			} else {
				if(renderer.getPerformCalculations()) {
					if(hasNormalPoints()) {
						int index = 0;
						DataPoint point;
						for(int i = 0; i < drawData.points.length; ++i) {
							point = drawData.points[i];
							// Unselected points are packed from index 0, so index ends equal to
							// the number of unselected points.
							if(!point.selected) {
								fillColor(index, point, lowPointColors);
								fillRadius(index, point, lowPointRadii);
								++index;
							}
						}
						renderer.drawDataPoints(
								lowPointCoords, drawTag, lowPointColors,
								pointCount * 2,
								pointColorBelowBaseline, pointColorBelowBaseline,
								pointRadius, lowPointRadii, pointSizeScale, 0,
								series.orientation.glValue(), metrics, false);
	
						// This call is last only when no selected pass follows, hence
						// !hasSelectedPoints().
						renderer.drawDataPoints(
								highPointCoords, drawTag, lowPointColors,
								pointCount * 2,
								pointColor, pointColorBelowBaseline,
								pointRadius, lowPointRadii, pointSizeScale, 0,
								series.orientation.glValue(), metrics, !hasSelectedPoints());
					}
					if(hasSelectedPoints()) {
						int index = 0;
						DataPoint point;
						for(int i = 0; i < drawData.points.length; ++i) {
							point = drawData.points[i];
							// Selected points are packed separately into their own buffers,
							// starting again at 0.
							if(point.selected) {
								fillColor(index, point, selectedPointColors);
								fillRadius(index, point, selectedPointRadii);
								++index;
							}
						}
						renderer.drawDataPoints(
								selectedLowPointCoords, drawTag, selectedPointColors,
								selectedPointCount * 2,
								selectedPointColorBelowBaseline, selectedPointColorBelowBaseline,
								selectedPointRadius, selectedPointRadii, selectedPointSizeScale, 0,
								series.orientation.glValue(), metrics, false);
	
						renderer.drawDataPoints(
								selectedHighPointCoords, drawTag, selectedPointColors,
								selectedPointCount * 2,
								selectedPointColor, selectedPointColorBelowBaseline,
								selectedPointRadius, selectedPointRadii, selectedPointSizeScale, 0,
								series.orientation.glValue(), metrics, true);
					}
				} else {
					// With calculations off, a single call with null buffers and a zero count is
					// issued whenever any points are visible.
					if(hasNormalPoints() || hasSelectedPoints()) {
						renderer.drawDataPoints(
								null, null, null, 0,
								pointColorBelowBaseline, pointColorBelowBaseline,
								0, null, pointSizeScale, 0,
								series.orientation.glValue(), metrics, false);
					}
				}
			}
		}
	}
}
