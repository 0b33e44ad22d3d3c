/*
 * Action1 that hands each emitted ServiceLocation to a handler on EnergyInstallSuccessFragment,
 * the object held in target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Action1;

final class SuccessLocationAction implements Action1 {
    private final Object target;

    private final void invoke(ServiceLocation serviceLocation) {
        ((EnergyInstallSuccessFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSuccessFragment_lambda$2(serviceLocation);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A non-null value of another type throws ClassCastException; null reaches the fragment
        // handler as null.
        this.invoke((ServiceLocation) object);
    }

    public SuccessLocationAction(Object object) {
        this.target = object;
    }
}
