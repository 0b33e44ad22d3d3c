/*
 * Enumerates the consumption detail categories, each bundling four Android resource IDs: a title
 * string, a header color, an icon and a text color. Every constant uses white text except
 * APPLIANCES, which pairs the label color with a category icon.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

public enum ConsumptionDetailGroup {
    GAS(R.string.consumption_gas, R.color.valretro_gas, R.drawable.icn_gas_white, R.color.white),
    WATER(R.string.consumption_water, R.color.valretro_water, R.drawable.icn_water_white, R.color.white),
    TEMP(R.string.consumption_temp, R.color.valretro_temp, R.drawable.icn_temphumidity_white, R.color.white),
    /**
     * CONSUMPTION, ALWAYSON and CHANNEL share the same electricity icon and differ only by title
     * and header color.
     */
    CONSUMPTION(R.string.consumption_electricity, R.color.valretro_dark_olive_new, R.drawable.icn_electricity_white, R.color.white),
    SOLAR(R.string.consumption_solar, R.color.valretro_green_normal, R.drawable.icn_solar_white, R.color.white),
    ALWAYSON(R.string.consumption_always_on, R.color.valretro_blue_light, R.drawable.icn_electricity_white, R.color.white),
    APPLIANCES(R.string.consumption_appliances, R.color.menu_option_background_color, R.drawable.icn_category_other, R.color.label),
    CHANNEL(R.string.consumption_channel, R.color.valretro_yellow_dark, R.drawable.icn_electricity_white, R.color.white);

    /**
     * The resource annotations let Android lint flag a value of the wrong resource kind assigned
     * to these fields.
     */
    @ColorRes
    public final int headerColor;
    @DrawableRes
    public final int icon;
    @ColorRes
    public final int textColor;
    @StringRes
    public final int title;

    /**
     * The argument order (title, headerColor, icon, textColor) differs from the field order, so
     * each constant must list the string first and the text color last.
     */
    private ConsumptionDetailGroup(@StringRes int title, @ColorRes int headerColor, @DrawableRes int icon, @ColorRes int textColor) {
        this.title = title;
        this.headerColor = headerColor;
        this.icon = icon;
        this.textColor = textColor;
    }
}
