/*
 * Four measurement kinds, each with the drawable used for its list icon.
 */
package be.valretro.mobile.android.model;

import android.support.annotation.DrawableRes;

import be.valretro.mobile.android.R;

public enum Type {

    ELECTRIC(R.drawable.icn_list_electricity),
    SOLAR(R.drawable.icn_solar),
    WATER(R.drawable.icn_list_water),
    GAS(R.drawable.icn_list_gas);

    @DrawableRes
    public final int icon;

    Type(final int icon) {
        this.icon = icon;
    }

    /**
     * The value is the declaration position, so reordering or inserting constants changes it.
     */
    public int getValue() {
        return ordinal();
    }

}
