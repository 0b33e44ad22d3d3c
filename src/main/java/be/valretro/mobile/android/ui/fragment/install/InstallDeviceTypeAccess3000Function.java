/*
 * Wraps InstallDeviceType.access$3000 as an IFunction: apply casts its argument to Bundle and
 * returns whatever that call returns.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;

import be.valretro.mobile.android.util.IFunction;

final class InstallDeviceTypeAccess3000Function implements IFunction {
    /**
     * Input that is not a Bundle throws ClassCastException, and a null input passes through.
     */
    private final Object invoke(Object object) {
        return InstallDeviceType.access$3000((Bundle) object);
    }

    public InstallDeviceTypeAccess3000Function() {}

    @Override // be.valretro.mobile.android.util.IFunction
    public final Object apply(Object object) {
        return invoke(object);
    }
}
