/*
 * Each emitted value is cast to Estimation and the fragment field to EstimationPageFragment before
 * onEstimationReceivedCallback runs, so a wrong type of either throws ClassCastException at call
 * time.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import be.valretro.mobile.android.model.Estimation;

import rx.functions.Action1;

// Forwards each received estimation to the estimation page fragment.
final class EstimationReceivedAction implements Action1 {
	private final Object fragment;

	private final void invoke(Object value) {
		((EstimationPageFragment) this.fragment).onEstimationReceivedCallback((Estimation) value);
	}

	public EstimationReceivedAction(final Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void call(Object value) {
		invoke(value);
	}
}
