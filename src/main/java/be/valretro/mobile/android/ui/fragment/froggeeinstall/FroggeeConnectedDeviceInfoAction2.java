/*
 * Rx Action1 that hands each emitted FroggeeRealtimeValues to lambda$2 of
 * FroggeeConnectedDeviceInfoFragment. The fragment is the only state it holds.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Action1;

final class FroggeeConnectedDeviceInfoAction2 implements Action1 {
    private final Object target;

    /**
     * The item is cast per call, so an element of the wrong type shows up as ClassCastException in
     * the subscriber, not at construction.
     */
    private final void invoke(Object value) {
        ((FroggeeConnectedDeviceInfoFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeConnectedDeviceInfoFragment_lambda$2((FroggeeRealtimeValues) value);
    }

    public FroggeeConnectedDeviceInfoAction2(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
