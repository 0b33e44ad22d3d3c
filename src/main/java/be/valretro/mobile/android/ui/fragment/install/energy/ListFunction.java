/*
 * Func1 that passes a List to a handler on EnergyInstallSuccessFragment and returns that handler's
 * result as the mapped value.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import java.util.List;

import rx.functions.Func1;

final class ListFunction implements Func1 {
    private final Object target;

    private final Object invoke(List list) {
        return ((EnergyInstallSuccessFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSuccessFragment_lambda$1(list);
    }

    @Override // rx.functions.Func1
    public final Object call(Object object) {
        // The raw List cast checks only that the object is a List; element types are not checked
        // here.
        return this.invoke((List) object);
    }

    public ListFunction(Object object) {
        this.target = object;
    }
}
