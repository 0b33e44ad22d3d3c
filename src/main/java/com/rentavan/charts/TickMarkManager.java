package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * 
 * Responsible for laying out the Tick Marks for
 * an axis
 */
final class TickMarkManager {
	/**
	 * Marks laid out in the current pass, in the order they were added. draw hands each mark its
	 * index in this list, which computeConnectorPoints uses, so the order matters.
	 */
	private final List<TickMark> visibleMarks = new ArrayList<TickMark>();
	/**
	 * Major marks from the previous pass, kept so a mark with the same value can be reused. Any
	 * left unclaimed go back to the pool at the next recycle.
	 */
	private final List<TickMark> reusableMarks = new ArrayList<TickMark>();

	// A pool of marks for recycling
	private final Stack<TickMark> markPool = new Stack<TickMark>();

	// A mutable object for passing around to count marks
	private final TickCounter counter = new TickCounter();

	// Array of mark objects used for iterating rapidly over list of visible
	// marks
	private TickMark[] markArray = new TickMark[0];
	
	private final Axis<?, ?> axis;
	private final TickLabeler tickLabeler;
		
	/**
	 * Single mutable object used for counting marks
	 */
	private static class TickCounter {
		public int count;
	}

	public TickMarkManager(Axis<?, ?> axis) {
		this.axis = axis;
		tickLabeler = axis.getTickLabeler();
	}

	/**
	 * Returns how many consecutive major marks share one label on a vertical axis. Horizontal axes
	 * always get 1. Example: a 300 px axis with 20 px labels and 30 gridlines in range gives (300
	 * / 20) / 30 = 0.5 labels per gridline, so skipCount = ceil(1 / 0.5) = 2.
	 */
	private int computeSkipCount(boolean horizontal, double gridlineSpacing,
			Axis.AxisMetrics metrics) {
		int skipCount = 1;
		
		if (!horizontal) {
			int gridlinesInRange = (int) Math.ceil(axis.range.getSpan() / gridlineSpacing);
			
			// Rotated labels are measured by their width along the axis; otherwise by their
			// height.
			if (axis.hasRotatedLabels()) {
				float approxMarksInRange = (metrics.pixelLength / metrics.maxLabelSize.x)
						/ gridlinesInRange;
				skipCount = (int) Math.ceil(1 / approxMarksInRange);
					
			} else {
				float approxMarksInRange = (metrics.pixelLength / metrics.maxLabelSize.y)
						/ gridlinesInRange;
				skipCount = (int) Math.ceil(1 / approxMarksInRange);				
			}
		}
		return skipCount;
	}

	/**
	 * 
	 * Obtains a TickMark for a particular tick value.
	 * This function will search on the list of reusable marks,
	 * and if a matching one is found, that will be reused
	 * @param value Axis value for tick mark
	 * @param metrics Axis metrics
	 * @return the major tick mark for the value
	 */
	private TickMark obtainMark(double value, Axis.AxisMetrics metrics) {
		// Search on reusable marks, looking for one with the correct value
		TickMark result = null;
		
		int reusableMarksCount = reusableMarks.size();
		for (int i = 0; i < reusableMarksCount; i++) {
			TickMark reusableMark = reusableMarks.get(i);
			// Exact double equality: only a mark at precisely the same value is reused.
			if (reusableMark.value == value) {
				result = reusableMark;
				break;
			}
		}
		
		if (result != null) {
			// Taken out of the reusable list so the same mark cannot be handed out twice in one
			// pass.
			reusableMarks.remove(result);
		} else {
			result = pollMark(metrics);
		}

		// A pooled mark may have been minor, so it is always reset to major state here.
		result.isMajor = true;
		result.tickVisible = metrics.showMajorTicks;
		
		return result;
	}

	/**
	 * Creates a mark at the specified tick value without conditions.  This
	 * method should not be used for major marks.
	 * @param value The tick value
	 * @param metrics The axis metrics
	 * @param alternate Whether the mark should alternate
	 * @param horizontal Whether axis is horizontal or not
	 */
	private void addMark(double value, Axis.AxisMetrics metrics, boolean alternate,
			boolean horizontal) {
		// Minor marks never request a label and are not counted.
		TickMark mark = obtainFreshMark(metrics);

		visibleMarks.add(mark);
		mark.value = value;
		mark.alternate = alternate;
		mark.labelRequested = false;
		axis.layoutTickMark(mark);
	}

	/**
	 * 
	 * Adds a major tick mark at the given value and lays out its label,
	 * counting the marks whose label could be placed.
	 * 
	 * @param value The tick value
	 * @param metrics The axis metrics
	 * @param alternate Whether the mark should alternate
	 * @param horizontal Whether axis is horizontal or not
	 * @param showLabelHere Whether a label is requested at this mark
	 * @param counter Counter for counting marks
	 */
	private void addCheckedMark(double value, Axis.AxisMetrics metrics,
			boolean alternate, boolean horizontal, boolean showLabelHere,
			TickCounter counter) {
		
		TickMark mark = obtainMark(value, metrics);
		visibleMarks.add(mark);

		mark.value = value;
		mark.alternate = alternate;
		// The request is set before the fit checks so the labeler can see it.
		mark.labelRequested = showLabelHere;

		double pointValue = axis.toPixel(value, metrics.pixelLength, metrics.pixelOffset);
		boolean positiveLabelFitted = tickLabeler.fitsPositive(mark, metrics, axis, pointValue);
		
		// With rotated labels only a fit on the positive side counts. Otherwise a fit on either
		// side counts. Reaching a count of 2 ends the major-mark loops.
		if (axis.hasRotatedLabels() && positiveLabelFitted) {
			counter.count++;
		}

		boolean negativeLabelFitted = tickLabeler.fitsNegative(mark, metrics, axis, pointValue);

		if (positiveLabelFitted || negativeLabelFitted) {
			if (!axis.hasRotatedLabels()) {
				counter.count++;
			}
			
			// Once a label has fitted on either side, the request is cleared and the labeler
			// decides whether the tick itself is hidden.
			mark.labelRequested = false;
			mark.tickVisible = !tickLabeler.shouldHideTick(mark, metrics, axis, positiveLabelFitted, negativeLabelFitted);
		}

		axis.layoutTickMark(mark);
	}

	/**
	 * Adds major tick marks starting from the specified value until two
	 * marks have been counted.
	 * 
	 * @param metrics
	 *            Axis metric values
	 * @param counter
	 *            Counter for counting marks
	 * @param startingValue
	 *            The starting tick value for major marks - this is on a major
	 *            mark
	 * @param alternate
	 *            If alternate positioning should be used
	 */
	private void addMarksFrom(Axis.AxisMetrics metrics, TickCounter counter,
			double startingValue, boolean alternate) {
		boolean horizontal = axis.isHorizontal();
		int logicalIndex = 0;
		
		// Compute the skip count for the marks 
		int skipCount = computeSkipCount(horizontal, axis.getTickSpacing(),
				metrics);
		
		// Position of the labelled mark within each cycle of skipCount marks
		int labelIndexOffset= (horizontal ? 0 : axis.getLabelIndexOffset(metrics.pixelLength, skipCount));
		
		double value = startingValue;

		// Every iteration adds one visible major mark. The loop ends only once two marks have been
		// counted.
		while (counter.count < 2) {
			// Within each cycle of skipCount marks, only the mark at labelIndexOffset requests a
			// label.
			boolean labelMark = (metrics.showTickLabels && logicalIndex == labelIndexOffset);
			addCheckedMark(value, metrics, alternate, horizontal,
					labelMark, counter);

			logicalIndex++;
			if (logicalIndex == skipCount) {
				logicalIndex = 0;
			}

			value = axis.nextTickValue(value, true);
			// The flag flips on every major mark, so neighbouring marks take opposite positions.
			alternate = !alternate;
		}
	}

	/**
	 * Adds major marks at specified values depending on what will fit on the
	 * visible graphics area of the axis.
	 * 
	 * @param fromValues
	 *            The values to place, sorted in increasing order.
	 * @param metrics
	 *            Axis metric values.
	 */
	private void addMarksAt(double[] fromValues, Axis.AxisMetrics metrics) {
		// Defaults to the length, so no marks are added if every value lies below the range
		// minimum.
		int startingIndex = fromValues.length;
		for (int i = 0; i < fromValues.length; i++) {
			// Relies on fromValues being sorted in increasing order.
			if (axis.range.minimum <= fromValues[i]) {
				startingIndex = i;
				break;
			}
		}

		boolean alternate = false;
		counter.count = 0;
		int i = 0;
		for (; (counter.count < 2) && (i + startingIndex < fromValues.length); i++) {
			addCheckedMark(fromValues[i + startingIndex], metrics,
					alternate, true, true, counter);
			alternate = !alternate;
		}
		
		// If we have too many, move excess to pool
		while (i < visibleMarks.size()) {
			markPool.push(visibleMarks.get(i));
			visibleMarks.remove(i);
		}
		
		// Marks are drawn in list order, so they are kept sorted by value.
		Collections.sort(visibleMarks, TickMark.VALUE_COMPARATOR);
	}

	private TickMark pollMark(Axis.AxisMetrics metrics) {
		// A new mark is created only when the pool is empty.
		return (markPool.isEmpty() ? new TickMark(axis) : markPool.pop());		
	}

	/**
	 * 
	 * Takes a tick mark from the pool and prepares it as a minor mark
	 * @param metrics The axis metrics
	 * @return the prepared minor mark
	 */
	private TickMark obtainFreshMark(Axis.AxisMetrics metrics) {
		TickMark mark = pollMark(metrics);
		mark.isMajor = false;
		mark.tickVisible = metrics.showMinorTicks;
		return mark;
	}

	/**
	 * 
	 * Adds minor tick marks to an axis over the range
	 * 
	 * @param metrics
	 *            Measured metrics of the axis
	 * @param counter
	 *            Count object for counting the number of drawn marks
	 * @param startingValue
	 *            The starting tick value of the major marks
	 * @param alternateWithNextMajor
	 *            Alternate flag given to every minor mark
	 */
	private void addMinorMarks(Axis.AxisMetrics metrics, TickCounter counter,
			double startingValue, boolean alternateWithNextMajor) {
		boolean horizontal = axis.isHorizontal();
		// Minor spacing must be updated before hasMinorTicks is checked.
		axis.updateMinorTickSpacing();
		if (axis.hasMinorTicks() && metrics.showMinorTicks) {
			double value = axis.firstMinorTickValue(metrics.pixelLength);

			if (value != Double.NaN) {
				value = axis.firstMinorTickValue(metrics.pixelLength);

				// Note, we do not use the counter object in drawing minor marks
				while (value <= axis.range.maximum) {
					addMark(value, metrics, alternateWithNextMajor,
							horizontal);
					value = axis.nextTickValue(value, false);
				}
			}
		}
	}

	/**
	 * Function for preparing for a new layout pass.
	 */
	private void recycleMarks() {
		// Order matters here. Last pass's unclaimed majors go to the pool first. Then the current
		// majors become the new reusable set, and the minors go to the pool.
		int reusableMarksCount = reusableMarks.size();
		
		// Move old marks back to pool
		for (int i = 0; i < reusableMarksCount; i++) {
			TickMark mark = reusableMarks.get(i);
			markPool.push(mark);
		}
		reusableMarks.clear();

		int visibleMarksCount = visibleMarks.size();
		
		// toArray refills markArray when it is large enough, so loops are bounded by the list
		// size, not the array length.
		markArray = visibleMarks.toArray(markArray);
		
		for (int i = 0; i < visibleMarksCount; i++) {
			TickMark mark = markArray[i];
			if (mark.isMajor) {
				reusableMarks.add(mark);
			} else {
				markPool.push(mark);
			}
		}
		
		visibleMarks.clear();
	}

	/**
	 * Perform layout on the axis marks
	 * @param metrics The axis metrics
	 */
	private void layoutMarks(Axis.AxisMetrics metrics) {
		// Custom values replace the generated majors, and no minor marks are added in that case.
		double[] values = axis.getCustomTickValues();
		if (values == null) {
			layoutDefaultMarks(metrics);
		} else {
			addMarksAt(values, metrics);
		}
	}

	private void layoutDefaultMarks(Axis.AxisMetrics metrics) {
		counter.count = 0;
		double rangeStartValue = axis.firstMajorTickValue(metrics.pixelLength);
		boolean rangeStartAlternate = axis.isAlternateTick(rangeStartValue);

		addMarksFrom(metrics, counter, rangeStartValue,
				rangeStartAlternate);
		
		// Minors are added after the majors, and all of them get the first major's alternate flag.
		addMinorMarks(metrics, counter, rangeStartValue,
				rangeStartAlternate);
	}

	/**
	 * Clear the tick mark manager
	 */
	public void clear() {
		// Visible marks are dropped without being pooled. The reusable list and the pool are
		// untouched.
		visibleMarks.clear();
	}

	/*
	 * Compute the locations in chart canvas coordinates between which a
	 * connector line should be drawn.
	 * 
	 * @param markIndex
	 *            Index into visible marks array corresponding to current mark
	 * @param startPoint
	 *            Computed start point should be stored here
	 * @param mark
	 *            Mark associated with current axis tick
	 * @param endPoint
	 *            Computed end point should be stored here
	 * @param metrics
	 *            Axis metrics
	 */
	void computeConnectorPoints(int markIndex, PointF startPoint,
			TickMark mark, PointF endPoint, Axis.AxisMetrics metrics) {
		// If we are not the first mark, we should connect to the previous
		// major mark, otherwise we should start connecting at the
		// bottom-left of the axis region
		markIndex--;
		// Walks back to the nearest earlier major mark.
		for (; markIndex > 0; markIndex--) {
			if (visibleMarks.get(markIndex).isMajor) {
				break;
			}
		}

		// By default, we will take the start point from the bottom left of the
		// axis
		if (markIndex < 0 || !visibleMarks.get(markIndex).isMajor) {
			// No earlier major mark, so the line starts at the bottom-left of the axis bounds.
			startPoint.x = (metrics.bounds.left);
			startPoint.y = (metrics.bounds.bottom);
		} else {
			// Otherwise, take the center of the previous major mark as the start point
			startPoint.x = visibleMarks.get(markIndex).bounds.exactCenterX();
			startPoint.y = visibleMarks.get(markIndex).bounds.exactCenterY();
		}

		// And the end point as the center of the mark
		endPoint.x = mark.bounds.exactCenterX();
		endPoint.y = mark.bounds.exactCenterY();

		// Sanitise the result (clip to the axis area)
		if (endPoint.x > metrics.bounds.right) {
			// Only the right and top edges are clamped. Left and bottom are not checked.
			endPoint.x = metrics.bounds.right;
		}
		if (endPoint.y < metrics.bounds.top) {
			endPoint.y = metrics.bounds.top;
		}
		if (startPoint.x > metrics.bounds.right) {
			startPoint.x = metrics.bounds.right;
		}
		if (startPoint.y < metrics.bounds.top) {
			startPoint.y = metrics.bounds.top;
		}
	}

	/**
	 * Draw the tick marks
	 * @param canvas Canvas to draw the marks on
	 * @param metrics Axis metrics
	 */
	public void draw(Canvas canvas, Axis.AxisMetrics metrics) {
		int visibleMarkCount = visibleMarks.size();
		
		markArray = visibleMarks.toArray(markArray);
		
		for (int i = 0; i < visibleMarkCount; ++i) {
			// Each mark gets this manager and its index, for use in computing connector points.
			markArray[i].draw(canvas, this, i, metrics);
		}
	}

	/**
	 * Layout the axis marks
	 * @param metrics Axis metrics
	 */
	public void layout(Axis.AxisMetrics metrics) {
		// Recycling comes first, so an empty range or all features hidden leaves no visible marks.
		recycleMarks();
		if (Range.isEmpty(axis.range)) {
			return;
		}
		// Marks are laid out only if at least one feature uses them.
		if (metrics.showTickLabels || metrics.showMajorTicks || metrics.showGridlines || metrics.showMinorTicks) {
			layoutMarks(metrics);
		}
	}

	/**
	 * Refreshes the marks visible
	 */
	void refresh() {
		int visibleMarkCount = visibleMarks.size();

		markArray = visibleMarks.toArray(markArray);
		
		for (int i = 0; i < visibleMarkCount; ++i) {
			markArray[i].refresh();
		}
	}
}
