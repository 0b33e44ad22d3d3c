/*
 * Action1 that forwards each String to a handler on EnergyInstallSerialFragment, the object stored
 * as target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class SerialStringAction implements Action1 {
    private final Object target;

    private final void invoke(String string) {
        ((EnergyInstallSerialFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$1(string);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A non-String value throws ClassCastException here; null is passed on to the fragment.
        this.invoke((String) object);
    }

    public SerialStringAction(Object object) {
        this.target = object;
    }
}
