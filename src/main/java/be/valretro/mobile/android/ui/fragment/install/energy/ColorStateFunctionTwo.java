/*
 * Routes an EnergyInstallState through EnergyInstallColor.access$3200 and returns its result as
 * Object, so it fits IFunction; the class is stateless.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.util.IFunction;

final class ColorStateFunctionTwo implements IFunction {
    private final Object invoke(EnergyInstallState energyInstallState) {
        return EnergyInstallColor.access$3200(energyInstallState);
    }

    @Override // be.valretro.mobile.android.util.IFunction
    public final Object apply(Object object) {
        // Non-null input of another type throws ClassCastException before the lookup.
        return this.invoke((EnergyInstallState) object);
    }

    public ColorStateFunctionTwo() {}
}
