/*
 * Action1 that casts each emitted object to SensorActivation and passes it to
 * FroggeeConnectLeakFragment's lambda$observeThresholds$2; an item of another type fails the cast
 * with ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.model.SensorActivation;

import rx.functions.Action1;

final class FroggeeConnectLeakSensorAction implements Action1 {
    private final FroggeeConnectLeakFragment fragment;

    public FroggeeConnectLeakSensorAction(FroggeeConnectLeakFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeThresholds$2((SensorActivation) o);
    }
}
