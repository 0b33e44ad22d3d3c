/*
 * Rx Action1 that passes each emitted FroggeeInstallFragment.ConnectionAndChannels to lambda$5 of
 * FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallSaveConnectionAction5 implements Action1 {
    private final Object target;

    /**
     * The target and item are cast every call. A null item is forwarded unchanged.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$5((FroggeeInstallFragment.ConnectionAndChannels) value);
    }

    public FroggeeInstallSaveConnectionAction5(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
