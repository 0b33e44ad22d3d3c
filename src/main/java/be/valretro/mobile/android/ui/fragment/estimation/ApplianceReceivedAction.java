package be.valretro.mobile.android.ui.fragment.estimation;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

// Forwards each received appliance to the estimation fragment.
final class ApplianceReceivedAction implements Action1<Appliance> {
	private final EstimationFragment fragment;

	ApplianceReceivedAction(final EstimationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Appliance appliance) {
		fragment.onApplianceReceivedCallback(appliance);
	}
}
