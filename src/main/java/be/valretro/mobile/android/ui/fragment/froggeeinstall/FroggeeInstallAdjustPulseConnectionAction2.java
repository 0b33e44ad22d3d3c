/*
 * Rx Action1 that passes each emitted FroggeeInstallFragment.ConnectionAndChannels to lambda$2 of
 * FroggeeInstallAdjustPulse.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallAdjustPulseConnectionAction2 implements Action1 {
    private final Object target;

    /**
     * The casts run on every call. A non-matching item throws ClassCastException, and a null item
     * reaches the fragment as null.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallAdjustPulse) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallAdjustPulse_lambda$2((FroggeeInstallFragment.ConnectionAndChannels) value);
    }

    public FroggeeInstallAdjustPulseConnectionAction2(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
