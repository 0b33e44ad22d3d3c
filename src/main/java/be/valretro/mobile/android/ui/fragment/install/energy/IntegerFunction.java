/*
 * Func1 that maps an Integer through the static EnergyInstallFragment.access$3000 and returns its
 * result; it keeps no state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Func1;

final class IntegerFunction implements Func1 {
    private final Object invoke(Integer n) {
        return EnergyInstallFragment.access$3000(n);
    }

    @Override // rx.functions.Func1
    public final Object call(Object n) {
        return this.invoke((Integer) n);
    }

    public IntegerFunction() {}
}
