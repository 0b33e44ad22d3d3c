/*
 * Catalogue of installable device types. Each constant pairs a list icon and title with the
 * monitor type passed to the next screen and a factory that builds that screen from a Bundle.
 * Declaration order is both the list order and the index used for click positions.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallStart;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;
import be.valretro.mobile.android.util.IFunction;

public enum InstallDeviceType {

    /**
     * VALRETRO, SOLAR, PLUS and PRO build EnergyInstallStartFragment, and only FROGGEE builds
     * FroggeeInstallStart. The casts fix each lambda's result to PageFragment<?>.
     */
    VALRETRO(R.drawable.icn_list_valretro_energy,       R.string.valretro_energy,              ValretroMonitorTypeEnum.VALRETRO_ENERGY,   args -> (PageFragment<?>)EnergyInstallStartFragment.newInstance(args)),
    /**
     * SOLAR passes the same monitor type as VALRETRO. The following screen therefore gets identical
     * arguments for both rows.
     */
    SOLAR(R.drawable.icn_list_valretro_energy,         R.string.valretro_solar,               ValretroMonitorTypeEnum.VALRETRO_ENERGY,     args -> (PageFragment<?>)EnergyInstallStartFragment.newInstance(args)),
    /**
     * PLUS and PRO share one icon and differ only in title and monitor type.
     */
    PLUS(R.drawable.icn_list_smappeepro,              R.string.valretro_plus,                ValretroMonitorTypeEnum.VALRETRO_PLUS,     args -> (PageFragment<?>)EnergyInstallStartFragment.newInstance(args)),
    PRO(R.drawable.icn_list_smappeepro,               R.string.valretro_pro_title,           ValretroMonitorTypeEnum.VALRETRO_PRO,     args -> (PageFragment<?>)EnergyInstallStartFragment.newInstance(args)),
    FROGGEE(R.drawable.icn_list_valretro_gaswater,     R.string.gwm_gen_Valretro_Gas_Water,   ValretroMonitorTypeEnum.VALRETRO_FROGGEE,  args -> (PageFragment<?>)FroggeeInstallStart.newInstance(args));

    @DrawableRes
    public final int icon;
    @StringRes
    public final int title;
    /**
     * Called with the bundle built in InstallChooseTypeFragment, which already holds
     * INSTALL_MONITOR_TYPE.
     */
    public final IFunction<Bundle, PageFragment<?>> factory;
    public final ValretroMonitorTypeEnum monitorType;

    /**
     * Parameter order is icon, title, monitorType, factory, which matches the argument order in
     * each constant.
     */
    InstallDeviceType(final int icon, final int title, ValretroMonitorTypeEnum monitorType, final IFunction<Bundle, PageFragment<?>> factory) {
        this.icon = icon;
        this.title = title;
        this.factory = factory;
        this.monitorType = monitorType;
    }
}
