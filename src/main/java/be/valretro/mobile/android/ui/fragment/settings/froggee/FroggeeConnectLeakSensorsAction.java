/*
 * Pairs a SensorActivation given at construction with each List emitted by an Rx stream, calling
 * FroggeeConnectLeakFragment's lambda$observeThresholds$3 with both.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.model.SensorActivation;

import java.util.List;

import rx.functions.Action1;

final class FroggeeConnectLeakSensorsAction implements Action1 {
    private final FroggeeConnectLeakFragment fragment;
    private final SensorActivation sensor;

    public FroggeeConnectLeakSensorsAction(FroggeeConnectLeakFragment fragment, SensorActivation sensor) {
        this.fragment = fragment;
        this.sensor = sensor;
    }

    /**
     * The cast is to the raw List type, so element types are not checked here.
     */
    public final void call(Object list) {
        fragment.lambda$observeThresholds$3(sensor, (List) list);
    }
}
