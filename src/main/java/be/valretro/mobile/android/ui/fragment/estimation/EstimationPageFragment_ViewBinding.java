/*
 * Wires the views of an estimation fragment layout into its fields and click handlers, and later
 * undoes that wiring. The constructor looks up each required view in the source hierarchy, stores
 * it in the target fragment's field and attaches a debouncing click listener that calls the
 * matching fragment method. It also keeps its own reference to each clickable view. unbind uses
 * those references to detach the listeners and nulls both the fragment fields and its own
 * references, so it must run after the constructor and only once.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEstimationItem;
import be.valretro.mobile.android.ui.custom.CustomEstimations;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EstimationPageFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment that receives the bound views; unbind sets this to null, which marks the bindings
	 * as cleared.
	 */
	private EstimationPageFragment target;

	/**
	 * Kept only so unbind can remove the click listener from each clickable view; the fragment
	 * fields alone would not cover the info view, which has no field.
	 */
	private View powerView;
	private View costView;
	private View averageOnTimeView;
	private View consumptionView;
	private View durationView;
	private View onOffDayView;
	private View infoView;
	@UiThread
	public EstimationPageFragment_ViewBinding(final EstimationPageFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description when the id is absent, so every view
		// here must exist in the layout; the cast then checks the view's type.
		view = Utils.findRequiredView(source, R.id.fragment_estimation_consumption, "field 'mConsumption' and method 'onClickConsumption'");
		target.mConsumption = Utils.castView(view, R.id.fragment_estimation_consumption, "field 'mConsumption'", CustomEstimationItem.class);
		consumptionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickConsumption();
			}
		});
		// Three items (on/off day, average on time and duration) all route to the same
		// onClickOnTime handler.
		view = Utils.findRequiredView(source, R.id.fragment_estimation_onoffday, "field 'mOnOffDay' and method 'onClickOnTime'");
		target.mOnOffDay = Utils.castView(view, R.id.fragment_estimation_onoffday, "field 'mOnOffDay'", CustomEstimationItem.class);
		onOffDayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOnTime();
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_estimation_average_on_time, "field 'mAverageOnTime' and method 'onClickOnTime'");
		target.mAverageOnTime = Utils.castView(view, R.id.fragment_estimation_average_on_time, "field 'mAverageOnTime'", CustomEstimationItem.class);
		averageOnTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOnTime();
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_estimation_cost, "field 'mCost' and method 'onClickCost'");
		target.mCost = Utils.castView(view, R.id.fragment_estimation_cost, "field 'mCost'", CustomEstimationItem.class);
		costView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickCost();
			}
		});
		// The visual view is bound to a field but gets no click listener, so unbind only clears
		// its field.
		target.mVisual = Utils.findRequiredViewAsType(source, R.id.fragment_estimations_visual, "field 'mVisual'", CustomEstimations.class);
		view = Utils.findRequiredView(source, R.id.fragment_estimation_duration, "field 'mDuration' and method 'onClickOnTime'");
		target.mDuration = Utils.castView(view, R.id.fragment_estimation_duration, "field 'mDuration'", CustomEstimationItem.class);
		durationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOnTime();
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_estimation_power, "field 'mPower' and method 'onClickPower'");
		target.mPower = Utils.castView(view, R.id.fragment_estimation_power, "field 'mPower'", CustomEstimationItem.class);
		powerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickPower();
			}
		});
		// The info view only gets a click handler and is not stored in any fragment field.
		view = Utils.findRequiredView(source, R.id.fragment_estimations_info, "method 'onClickedInfo'");
		infoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickedInfo();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EstimationPageFragment target = this.target;
		// A second unbind throws instead of passing silently, because target is already null after
		// the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mConsumption = null;
		target.mOnOffDay = null;
		target.mAverageOnTime = null;
		target.mCost = null;
		target.mVisual = null;
		target.mDuration = null;
		target.mPower = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// into the fragment.
		consumptionView.setOnClickListener(null);
		consumptionView = null;
		onOffDayView.setOnClickListener(null);
		onOffDayView = null;
		averageOnTimeView.setOnClickListener(null);
		averageOnTimeView = null;
		costView.setOnClickListener(null);
		costView = null;
		durationView.setOnClickListener(null);
		durationView = null;
		powerView.setOnClickListener(null);
		powerView = null;
		infoView.setOnClickListener(null);
		infoView = null;
	}
}
