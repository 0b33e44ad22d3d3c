package com.rentavan.charts;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Helper class for representation of a crosshair tooltip.
 */
class CrosshairTooltip extends FrameLayout {
	private final TextView label;
	final ChartPoint position = new ChartPoint();
	private final GradientDrawable background = new GradientDrawable();
	private final StringBuilder text = new StringBuilder();
	private final float density;

	CrosshairTooltip(Context context) {
		super(context);
		// Density is read once to convert style dimensions into pixels.
		density = getResources().getDisplayMetrics().density;

		label = new TextView(context);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Hidden until its owner makes it visible.
		setVisibility(GONE);
	}

	/**
	 * Applies the crosshair style to the tooltip and its label.
	 */
	void applyStyle(CrosshairStyle style) {
		// A null style leaves the current appearance unchanged.
		if (style != null) {
			int padding = Scaler.toPixels(density, style.getTooltipPadding());
			setPadding(padding, padding, padding, padding);
			background.setColor(style.getTooltipBackgroundColor());
			int strokeWidth = Scaler
					.toPixels(density, style.getTooltipBorderWidth());
			background.setStroke(strokeWidth, style.getTooltipBorderColor());
			int cornerRadius = Scaler.toPixels(density, style.getTooltipCornerRadius());
			background.setCornerRadius(cornerRadius);
			// The same GradientDrawable is mutated and reapplied on every call.
			ViewHelper.setBackground(this, background);

			label.setTextColor(style.getTooltipTextColor());
			label.setTypeface(style.getTooltipTypeface());
			// Text size is in scaled pixels so it follows the user's font scale. Other sizes are
			// converted through density.
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					style.getTooltipTextSize());
			label.setBackgroundColor(style.getTooltipLabelBackgroundColor());
		}
	}

	/**
	 * Update tooltip location.
	 */
	void updatePosition(ChartPoint domainPosition) {
		// The coordinates are copied, so later changes to the caller's point do not move the
		// tooltip.
		position.x = domainPosition.x;
		position.y = domainPosition.y;
	}

	/**
	 * Update tooltip text to represent domain values at the given position.
	 */
	void showValues(ChartPoint domainPosition, CartesianSeries<?> series) {
		// The builder is reused and must be emptied first.
		text.setLength(0);
		// Each axis formats its own coordinate, producing "x, y".
		text.append(series.getXAxis().formatValue(domainPosition.x))
				.append(", ")
				.append(series.getYAxis().formatValue(domainPosition.y));
		label.setText(text.toString());
	}

	/**
	 * Update tooltip text to represent raw data values at the given position.
	 */
	void showRawValues(ChartPoint domainPosition) {
		text.setLength(0);
		text.append(domainPosition.x).append(", ")
				.append(domainPosition.y);
		label.setText(text.toString());
	}

	/**
	 * Override to cascade layout to label view.
	 */
	@Override
	public void forceLayout() {
		super.forceLayout();
		// The label is forced too, so it re-measures along with its parent.
		label.forceLayout();
	}
}
