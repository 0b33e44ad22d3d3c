/*
 * Exposes EnergyInstallColor.access$3000 as an IFunction over EnergyInstallState, returning its
 * result as Object; the function keeps no fields.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.util.IFunction;

final class ColorStateFunctionOne implements IFunction {
    private final Object invoke(EnergyInstallState energyInstallState) {
        return EnergyInstallColor.access$3000(energyInstallState);
    }

    @Override // be.valretro.mobile.android.util.IFunction
    public final Object apply(Object object) {
        // A non-null argument of another type throws ClassCastException before access$3000 runs.
        return this.invoke((EnergyInstallState) object);
    }

    public ColorStateFunctionOne() {}
}
