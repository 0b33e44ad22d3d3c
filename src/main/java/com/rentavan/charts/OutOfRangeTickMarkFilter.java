/*
 * Tick filter that also treats any tick above the axis data range's maximum as outside. Every
 * other case is left to the base filter's rules.
 */
package com.rentavan.charts;

class OutOfRangeTickMarkFilter extends TickMarkFilter {

	private boolean exceeds(double value, double max, double margin) {
		// The comparison is strict, so with a maximum of 100 and a margin of 0, a tick at 100
		// stays and a tick at 100.5 is dropped.
		return value > max + margin;
	}
	
	@Override
	boolean isOutsideRange(TickMark mark, Axis.Metrics metrics, Axis<?, ?> axis,
			double length) {
		return exceeds(mark.value, axis.getDataRange().maximum, 0) || super.isOutsideRange(mark, metrics, axis, length);
	}
	
	@Override
	boolean isOutsideRangeFlagged(TickMark mark, Axis.Metrics metrics, Axis<?, ?> axis,
			boolean tickOnMin, boolean tickOnMax) {
		return exceeds(mark.value, axis.getDataRange().maximum, 0) || super.isOutsideRangeFlagged(mark, metrics, axis, tickOnMin, tickOnMax);
	}
	
	@Override
	boolean isOutsideStartRange(TickMark mark, Axis.Metrics metrics,
			Axis<?, ?> axis, double length) {
		return exceeds(mark.value, axis.getDataRange().maximum, 0) || super.isOutsideStartRange(mark, metrics, axis, length);
	}
}
