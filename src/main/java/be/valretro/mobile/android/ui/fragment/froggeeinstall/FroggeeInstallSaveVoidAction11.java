/*
 * Rx Action1 that turns each Void signal into a call to lambda$11 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallSaveVoidAction11 implements Action1 {
    private final Object target;

    /**
     * Only null can normally be cast to Void, so the fragment learns only that the signal fired.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$11((Void) value);
    }

    public FroggeeInstallSaveVoidAction11(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
