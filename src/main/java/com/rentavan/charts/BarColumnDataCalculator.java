/*
 * Lays out bar and column series, including stacked ones. computeLayout first resets every
 * renderer's write position and buffer sizes, then, for each stack entry from StackIterator, walks
 * each stack from its top series down. Each matching point's running total goes into the
 * renderer's points and offsets arrays and back into the point's plot coordinate. updatePoints is
 * the unstacked path that copies plot coordinates directly, and extendRange grows the axis range
 * to fit stacked totals.
 */
package com.rentavan.charts;

import java.util.List;

class BarColumnDataCalculator extends SeriesCalculator {
	
	BarColumnDataCalculator(BarColumnSeries<?> series) {
		super(true, series);
	}
	
	/**
	 * Recurses to the bottom of the stack first, then adds this series' value when its point
	 * matches the entry. For a non-horizontal series, y is compared with entry.value and x is
	 * summed. For example, series values 3, 4 and 5 at the same entry give 3, 7 and 12 moving up
	 * the stack.
	 */
	private static double calculateStackedValue(CartesianSeries<?> series, StackIterator.Entry entry) {
		double aValue, bValue, stackedValue = 0;
		CartesianSeries<?> prevSeries = series.previousInStack();
		if(prevSeries != null) {
			stackedValue = calculateStackedValue(prevSeries, entry);
		}
		StackIterator.Match item = entry.find(series);
		if(item.found()) {
			DataPoint point = series.data.points[item.index];
			aValue = series.orientation != Series.Orientation.HORIZONTAL ? point.y : point.x;
			bValue = series.orientation != Series.Orientation.HORIZONTAL ? point.x : point.y;
			if(aValue == entry.value) {
				stackedValue += bValue;
			}
		}
		return stackedValue;
	}
	
	/**
	 * Must run before computeStackedPoints, which appends at pointIndex. Two floats are reserved
	 * per data point, and one offset per point.
	 */
	private static void resetPoints(List<CartesianSeries<?>> allSeries) {
		for(CartesianSeries<?> series : allSeries) {
			BarColumnRenderer renderer = (BarColumnRenderer) series.renderer;
			renderer.ensureCapacity(series.data.size() * 2);
			renderer.ensureOffsetCapacity(series.data.size());
			renderer.pointIndex = 0;
		}
	}
	
	private static void computeStackedPoints(List<CartesianSeries<?>> allSeries) {
		for(StackIterator it = new StackIterator(allSeries); it.hasNext();) {
			StackIterator.Entry entry = it.nextEntry();
			// Starts at the last series in the list and follows previousInStack down, so each
			// series in that chain is visited once per entry.
			CartesianSeries series = allSeries.get(allSeries.size() - 1);
			do {
				StackIterator.Match item = entry.find(series);
				double value;
				if(item.found()) {
					BarColumnRenderer renderer = (BarColumnRenderer) series.renderer;
					DataPoint point = series.data.points[item.index];
					value = series.orientation != Series.Orientation.HORIZONTAL ? point.y : point.x;
					if(value == entry.value) {
						value = calculateStackedValue(series, entry);
						if(series.orientation != Series.Orientation.HORIZONTAL) {
							renderer.points[renderer.pointIndex++] = (float) value;
							renderer.points[renderer.pointIndex++] = (float) point.plotY;
							// The offset is the total of the series below, i.e. the bar's base.
							// For example, a total of 12 with an own value of 5 stores 7. The
							// point's plot coordinate becomes the stacked total.
							renderer.offsets[item.index] = (float) (value - point.x);
							point.plotX = value;
						} else {
							renderer.points[renderer.pointIndex++] = (float) point.plotX;
							renderer.points[renderer.pointIndex++] = (float) value;
							renderer.offsets[item.index] = (float) (value - point.y);
							point.plotY = value;
						}
					}
				}
				series = series.previousInStack();
			} while(series != null);
		}
	}

	@Override
	void updatePoints() {
		BarColumnRenderer renderer = (BarColumnRenderer) series.renderer;
		renderer.pointIndex = 0;
		renderer.ensureCapacity(series.data.size() * 2);
		for(int index = 0; index < series.data.points.length; ++index) {
			DataPoint point = series.data.points[index];
			renderer.points[renderer.pointIndex++] = (float) point.plotX;
			renderer.points[renderer.pointIndex++] = (float) point.plotY; 
		}
	}

	@Override
	void computeLayout(List<CartesianSeries<?>> allSeries) {
		resetPoints(allSeries);
		computeStackedPoints(allSeries);
	}

	@Override
	void extendRange(List<CartesianSeries<?>> allSeries, StackIterator.Entry entry,
			NumberRange plotRange) {
		CartesianSeries series = allSeries.get(allSeries.size() - 1);
		StackIterator.Match item;
		do {
			item = entry.find(series);
			if(item.found()) {
				// Each stacked total is padded by 1%, so 12 includes 12.12, leaving headroom above
				// the tallest stack.
				plotRange.include(calculateStackedValue(series, entry) * 1.01);
			}
			series = series.previousInStack();
		} while(series != null);
		// The first series' baseline is always included so bars keep their base in view.
		plotRange.include(allSeries.get(0).baselineValue());
	}
}
