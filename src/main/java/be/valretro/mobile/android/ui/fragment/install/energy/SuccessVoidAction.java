/*
 * Action1 that forwards each Void value to a handler on the EnergyInstallSuccessFragment held in
 * target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class SuccessVoidAction implements Action1 {
    private final Object target;

    private final void invoke(Void value) {
        ((EnergyInstallSuccessFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSuccessFragment_lambda$3(value);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A Void reference can only be null, so the fragment handler receives null.
        this.invoke((Void) object);
    }

    public SuccessVoidAction(Object object) {
        this.target = object;
    }
}
