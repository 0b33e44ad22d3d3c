/*
 * Lets an Rx stream of radio replies drive FroggeeInstallPingValretro directly. The only state is
 * the target.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;

import rx.functions.Action1;

/**
 * Rx Action1 that passes each FroggeeRFResponse to mthref_0 of FroggeeInstallPingValretro.
 */
final class FroggeeInstallPingRfAction0 implements Action1 {
    private final Object target;

    /**
     * The item is cast per call. A reply of another type throws ClassCastException, and null
     * reaches the fragment as null.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallPingValretro) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPingValretro_mthref_0((FroggeeRFResponse) value);
    }

    public FroggeeInstallPingRfAction0(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
