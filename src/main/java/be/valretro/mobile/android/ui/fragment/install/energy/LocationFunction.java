/*
 * Func1 that maps an Android Location by calling a handler on the stored EnergyInstallFragment and
 * returning its result, for use inside an RxJava chain.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.location.Location;

import rx.functions.Func1;

final class LocationFunction implements Func1 {
    private final Object target;

    private final Object invoke(Location location) {
        return ((EnergyInstallFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallFragment_lambda$1(location);
    }

    @Override // rx.functions.Func1
    public final Object call(Object object) {
        // A non-Location value throws ClassCastException; null reaches the handler as null.
        return this.invoke((Location) object);
    }

    public LocationFunction(Object object) {
        this.target = object;
    }
}
