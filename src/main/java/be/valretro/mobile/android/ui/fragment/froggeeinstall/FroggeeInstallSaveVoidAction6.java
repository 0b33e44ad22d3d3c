/*
 * Rx Action1 that turns each Void signal into a call to lambda$6 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallSaveVoidAction6 implements Action1 {
    private final Object target;

    /**
     * The signal carries no data. Only the timing of the call matters to the fragment.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$6((Void) value);
    }

    public FroggeeInstallSaveVoidAction6(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
