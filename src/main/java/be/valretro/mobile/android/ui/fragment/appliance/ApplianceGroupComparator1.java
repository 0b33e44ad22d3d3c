/*
 * Raw Comparator that casts both arguments to Appliance and leaves the ordering to a static method
 * of ApplianceExpendableAdapter.ApplianceGroup; it keeps no state, and non-Appliance elements
 * throw ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.Appliance;

import java.util.Comparator;

final class ApplianceGroupComparator1 implements Comparator {
    private final int $m$0(Object arg0, Object arg1) {
        return ApplianceExpendableAdapter.ApplianceGroup._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceExpendableAdapter$ApplianceGroup_lambda$1((Appliance) arg0, (Appliance) arg1);
    }

    public ApplianceGroupComparator1() {
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        return $m$0(arg0, arg1);
    }
}
