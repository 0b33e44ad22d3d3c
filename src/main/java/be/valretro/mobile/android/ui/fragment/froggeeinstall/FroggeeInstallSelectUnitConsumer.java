/*
 * IConsumer that passes each accepted SensorChannelUnit to mthref_0 of
 * FroggeeInstallSelectUnitFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.util.IConsumer;

final class FroggeeInstallSelectUnitConsumer implements IConsumer {
    private final Object target;

    /**
     * The value is cast per call. A null unit is forwarded as null, while another type throws
     * ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSelectUnitFragment) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSelectUnitFragment_mthref_0((SensorChannelUnit) value);
    }

    public FroggeeInstallSelectUnitConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        invoke(value);
    }
}
