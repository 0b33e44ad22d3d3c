/*
 * Names the two meter kinds, each with the measuring-type code that is written into SensorChannel
 * plus its icon and label resources.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

public enum FroggeeInstallType {
    WATER(1, R.drawable.icn_list_water2, R.string.gwm_gen_Water_Meter), // DO NOT REORDER
    GAS(0, R.drawable.icn_list_gas2, R.string.gwm_gen_Gas_Meter); // DO NOT REORDER
    public int type;
    public int icon;
    public int label;

    FroggeeInstallType(int type, @DrawableRes int icon, @StringRes int label) {
        this.type = type;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Indexes by declaration order, not by the type code: forId(0) returns WATER, whose type is 1,
     * and negative ids return null.
     */
    public static FroggeeInstallType forId(int id) {
        if (id < 0) {
            return null;
        }
        return values()[id];
    }
}
