/*
 * Each emitted value is cast to Appliance and the fragment field to EstimationFragment before
 * onApplianceReceivedCallback runs, so a wrong type of either throws ClassCastException at call
 * time.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

// Forwards each received appliance to the estimation fragment.
final class ApplianceReceivedAction implements Action1 {
	private final Object fragment;

	private final void invoke(Object value) {
		((EstimationFragment) this.fragment)
				.onApplianceReceivedCallback((Appliance) value);
	}

	public ApplianceReceivedAction(final Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void call(Object value) {
		invoke(value);
	}
}
