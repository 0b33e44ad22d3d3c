/*
 * Func1 that maps a Long through a handler on EnergyInstallFragment and returns its result as the
 * emitted value.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Func1;

final class LongFunction implements Func1 {
    private final Object target;

    private final Object invoke(Long l) {
        return ((EnergyInstallFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallFragment_lambda$4(l);
    }

    @Override // rx.functions.Func1
    public final Object call(Object object) {
        // A null Long is passed on without unboxing; other types fail the cast.
        return this.invoke((Long) object);
    }

    public LongFunction(Object object) {
        this.target = object;
    }
}
