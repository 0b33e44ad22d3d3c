/*
 * Rx Action1 that pairs each emitted item with the FroggeeConnection captured at construction. It
 * passes both to lambda$1 of FroggeeConnectedDeviceInfoFragment, connection first.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;

import rx.functions.Action1;

final class FroggeeConnectedDeviceInfoAction1 implements Action1 {
    private final Object target;
    private final Object connection;

    /**
     * Both casts run on every call. A target of another type, or a non-null item that is not Void,
     * throws ClassCastException here rather than when the action is built.
     */
    private final void invoke(Object value) {
        ((FroggeeConnectedDeviceInfoFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeConnectedDeviceInfoFragment_lambda$1((FroggeeConnection) this.connection, (Void) value);
    }

    public FroggeeConnectedDeviceInfoAction1(Object target, Object connection) {
        this.target = target;
        this.connection = connection;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
