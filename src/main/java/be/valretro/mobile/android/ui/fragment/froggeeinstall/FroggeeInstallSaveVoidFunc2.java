/*
 * Stateless Rx Func2 that maps two Void signals to the value returned by the static lambda$9 of
 * FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Func2;

final class FroggeeInstallSaveVoidFunc2 implements Func2 {
    private final Object invoke(Object first, Object second) {
        // Both arguments are cast to Void, so either one being a non-null object of another type
        // throws ClassCastException.
        return FroggeeInstallSave._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$9((Void) first, (Void) second);
    }

    public FroggeeInstallSaveVoidFunc2() {}

    @Override
    public final Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
