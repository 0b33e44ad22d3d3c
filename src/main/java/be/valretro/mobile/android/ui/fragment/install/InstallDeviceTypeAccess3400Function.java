/*
 * Stateless IFunction whose apply casts the argument to Bundle and returns
 * InstallDeviceType.access$3400 of it.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;

import be.valretro.mobile.android.util.IFunction;

final class InstallDeviceTypeAccess3400Function implements IFunction {
    /**
     * A non-Bundle argument throws ClassCastException at this cast, and null is forwarded as is.
     */
    private final Object invoke(Object object) {
        return InstallDeviceType.access$3400((Bundle) object);
    }

    public InstallDeviceTypeAccess3400Function() {}

    @Override // be.valretro.mobile.android.util.IFunction
    public final Object apply(Object object) {
        return invoke(object);
    }
}
