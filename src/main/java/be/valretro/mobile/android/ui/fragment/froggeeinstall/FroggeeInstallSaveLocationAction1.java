/*
 * Rx Action1 that passes each emitted android.location.Location to lambda$1 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.location.Location;

import rx.functions.Action1;

final class FroggeeInstallSaveLocationAction1 implements Action1 {
    private final Object target;

    /**
     * The Location is forwarded as the same object. It is cast per call, and nothing is copied or
     * checked.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$1((Location) value);
    }

    public FroggeeInstallSaveLocationAction1(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
