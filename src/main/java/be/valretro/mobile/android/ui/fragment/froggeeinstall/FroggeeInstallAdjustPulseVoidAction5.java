/*
 * Rx Action1 that turns each Void signal into a call to lambda$5 of FroggeeInstallAdjustPulse.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallAdjustPulseVoidAction5 implements Action1 {
    private final Object target;

    /**
     * A non-null item that is not Void throws ClassCastException here instead of reaching the
     * fragment.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallAdjustPulse) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallAdjustPulse_lambda$5((Void) value);
    }

    public FroggeeInstallAdjustPulseVoidAction5(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
