/*
 * Action1 that hands each Throwable it receives to an error handler on
 * EnergyInstallEnterPasswordFragment.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class PasswordErrorAction implements Action1 {
    private final Object target;

    private final void invoke(Throwable th) {
        ((EnergyInstallEnterPasswordFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallEnterPasswordFragment_lambda$2(th);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A non-null value that is not a Throwable throws ClassCastException before the fragment
        // is reached.
        this.invoke((Throwable) object);
    }

    public PasswordErrorAction(Object object) {
        this.target = object;
    }
}
