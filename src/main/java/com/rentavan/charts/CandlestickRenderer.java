/*
 * Draws candlestick series through the GL drawer. Geometry is read from the points buffer, which
 * stores five floats per candle. Each draw refreshes style values and then fills one fill color
 * and one gradient color per candle. The choice depends on whether the candle rises and whether
 * that single point is selected, after which every candle is submitted in one call.
 */
package com.rentavan.charts;

import android.graphics.Color;

class CandlestickRenderer extends SeriesRenderer<CandlestickSeries> {

	float[] points;
	
	private float barWidth;
	
	private int gradientColors[];
	
	private int outlineColor;
	
	private int fillColors[];
	
	private int stickColor;
	
	private int fallingColor;
	
	private int fallingColorGradient;
	
	private int risingColor;
	
	private int risingColorGradient;
	
	private int fallingColorSelected;
	
	private int fallingColorGradientSelected;
	
	private int risingColorSelected;
	
	private int risingColorGradientSelected;
	
	private boolean drawOutline;
	
	private boolean drawStick;
	
	private float outlineWidth;
	
	private float stickWidth;
	
	private final int axisOrientation;
	
	public CandlestickRenderer(CandlestickSeries series) {
		super(series);
		axisOrientation = series.orientation.glValue();
	}
	
	private void updateStyle(CandlestickSeries series, double density) {
		CandlestickSeriesStyle style = !series.selected
				? (CandlestickSeriesStyle) series.style
				: (CandlestickSeriesStyle) series.selectedStyle;
		barWidth = series.barWidth();
		drawTag = series.glTag;
		drawData = series.data;
		outlineWidth = (float)(style.getOutlineWidth() * density);
		stickWidth = (float)(style.getStickWidth() * density);
		outlineColor = style.getOutlineColor();
		stickColor = style.getStickColor();
		// Rising and falling colors always come from both styles regardless of series selection.
		// The per-point selected flag picks between them, while outline and stick follow the style
		// chosen above.
		fallingColor = ((CandlestickSeriesStyle)series.style).getFallingColor();
		fallingColorGradient = ((CandlestickSeriesStyle)series.style).getFallingColorGradient();
		risingColor = ((CandlestickSeriesStyle)series.style).getRisingColor();
		risingColorGradient = ((CandlestickSeriesStyle)series.style).getRisingColorGradient();
		fallingColorSelected = ((CandlestickSeriesStyle)series.selectedStyle).getFallingColor();
		fallingColorGradientSelected = ((CandlestickSeriesStyle)series.selectedStyle).getFallingColorGradient();
		risingColorSelected = ((CandlestickSeriesStyle)series.selectedStyle).getRisingColor();
		risingColorGradientSelected = ((CandlestickSeriesStyle)series.selectedStyle).getRisingColorGradient();
		// Outline and stick are skipped when transparent or when their density-scaled width is
		// zero or less.
		drawOutline = outlineColor != Color.TRANSPARENT && outlineWidth > 0; 
		drawStick = stickColor != Color.TRANSPARENT && stickWidth > 0;
	}

	void ensureCapacity(int capacity) {
		// Sizes are in candles: points holds five floats each, and the color arrays hold one entry
		// each. Arrays are reallocated only when their length differs.
		if(points == null || points.length != capacity * 5) {
			points = new float[capacity * 5];
		}
		if(fillColors == null || fillColors.length != capacity) {
			fillColors = new int[capacity];
		}
		if(gradientColors == null || gradientColors.length != capacity) {
			gradientColors = new int[capacity];
		}
	}

	@Override
	void drawSeries(SChartGLDrawer renderer, float seriesIndex,
			float[] metrics, float density) {
		if(series.canDraw()) {
			updateStyle(series, density);
			int index = 0;
			DataPoint point;
			for(int i = 0; i < drawData.points.length; ++i) {
				point = drawData.points[i];
				
				// Candles that are not rising, including any that isRising rejects for equal
				// values, take the falling colors.
				if(!point.isRising()) {
					if(!point.selected) {
						fillColors[index] = fallingColor;
						gradientColors[index] = fallingColorGradient;
					} else {
						fillColors[index] = fallingColorSelected;
						gradientColors[index] = fallingColorGradientSelected;
					}
				} else {
					if(!point.selected) {
						fillColors[index] = risingColor;
						gradientColors[index] = risingColorGradient;
					} else {
						fillColors[index] = risingColorSelected;
						gradientColors[index] = risingColorGradientSelected;
					}
				}
				++index;
			}
			renderer.drawCandlesticks(
				points, drawTag, drawData.points.length,
				fillColors, gradientColors, 
				outlineColor, stickColor,
				drawOutline, drawStick,
				barWidth, outlineWidth, stickWidth,
				axisOrientation, density, metrics);
		}
	}
}
