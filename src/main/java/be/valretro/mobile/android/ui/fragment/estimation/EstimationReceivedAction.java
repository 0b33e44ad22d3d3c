package be.valretro.mobile.android.ui.fragment.estimation;

import be.valretro.mobile.android.model.Estimation;

import rx.functions.Action1;

// Forwards each received estimation to the estimation page fragment.
final class EstimationReceivedAction implements Action1<Estimation> {
	private final EstimationPageFragment fragment;

	EstimationReceivedAction(final EstimationPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Estimation estimation) {
		fragment.onEstimationReceivedCallback(estimation);
	}
}
