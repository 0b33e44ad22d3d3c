/*
 * Rx Action1 that turns each Void signal into a call to lambda$3 of FroggeeInstallAdjustPulse.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallAdjustPulseVoidAction3 implements Action1 {
    private final Object target;

    /**
     * A Void item can only be null in ordinary code, so the call carries no data beyond the fact
     * that it fired.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallAdjustPulse) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallAdjustPulse_lambda$3((Void) value);
    }

    public FroggeeInstallAdjustPulseVoidAction3(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
