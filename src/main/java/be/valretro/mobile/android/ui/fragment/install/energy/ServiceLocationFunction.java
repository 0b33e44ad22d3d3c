/*
 * Func1 that maps a ServiceLocation by calling a handler on the stored EnergyInstallFragment and
 * returning its result as the next value in an RxJava chain.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Func1;

final class ServiceLocationFunction implements Func1 {
    private final Object target;

    private final Object invoke(ServiceLocation serviceLocation) {
        return ((EnergyInstallFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallFragment_lambda$2(serviceLocation);
    }

    @Override // rx.functions.Func1
    public final Object call(Object object) {
        // A null ServiceLocation passes the cast and reaches the handler; a value of another type
        // throws ClassCastException.
        return this.invoke((ServiceLocation) object);
    }

    public ServiceLocationFunction(Object object) {
        this.target = object;
    }
}
