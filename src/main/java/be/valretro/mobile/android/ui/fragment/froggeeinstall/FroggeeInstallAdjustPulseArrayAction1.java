/*
 * Rx Action1 that passes each emitted int[] to mthref_1 of FroggeeInstallAdjustPulse.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallAdjustPulseArrayAction1 implements Action1 {
    private final Object target;

    /**
     * The cast keeps the same array reference, so later writes to that array by its producer are
     * visible to the fragment.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallAdjustPulse) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallAdjustPulse_mthref_1((int[]) value);
    }

    public FroggeeInstallAdjustPulseArrayAction1(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
