/*
 * Lists the two dial styles with their icon and label resources; forId maps a stored declaration
 * index back to a constant.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

public enum FroggeeDialsType {
    NUMERIC(R.drawable.icn_list_dials_numeric, R.string.gwm_gen_Number_Dials), // DO NOT REORDER
    ROUND(R.drawable.icn_list_dials_round, R.string.gwm_gen_Round_Dials); // DO NOT REORDER

    public int icon;
    public int label;

    FroggeeDialsType(@DrawableRes int icon, @StringRes int label) {
        this.icon = icon;
        this.label = label;
    }

    /**
     * Negative ids mean unset and yield null; an id of 2 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static FroggeeDialsType forId(int id) {
        if (id < 0) {
            return null;
        }
        return values()[id];
    }
}
