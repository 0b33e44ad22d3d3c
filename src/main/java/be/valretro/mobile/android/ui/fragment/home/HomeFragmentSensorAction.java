/*
 * RxJava Action1 that casts each emitted value to FroggeeRealtimeWatcher.SensorValues and hands it
 * to onSensorValues on the held HomeFragment. Both casts run per call, so a wrong type surfaces
 * only at emission time.
 */
package be.valretro.mobile.android.ui.fragment.home;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeWatcher;

import rx.functions.Action1;

final class HomeFragmentSensorAction implements Action1 {
    private final Object target;

    public HomeFragmentSensorAction(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object p0) {
        ((HomeFragment)this.target).onSensorValues((FroggeeRealtimeWatcher.SensorValues)p0);
    }
}
