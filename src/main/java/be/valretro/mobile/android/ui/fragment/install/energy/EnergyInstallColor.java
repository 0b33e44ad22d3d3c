/*
 * Lists the monitor light states offered to the user, each with an icon, a title and a factory
 * that builds the help page for an install state. The constant order is the on-screen order,
 * because the picker maps a list position straight to values()[position]. The plain and flashing
 * variants of green, yellow and purple share one icon. Several static access methods return the
 * same page type; for example, access$3000 and access$3200 both return a green page.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.IFunction;

/**
 * The light the monitor shows, in the order listed, each with the page that explains it.
 */
public enum EnergyInstallColor {

    GREEN(R.drawable.icn_led_green, R.string.energy_install_color_green, new ColorStateFunctionOne()),
    GREEN_FLASHING(R.drawable.icn_led_green, R.string.energy_install_color_green_flashing, new ColorStateFunctionTwo()),
    YELLOW(R.drawable.icn_led_yellow, R.string.energy_install_color_yellow, new ColorStateFunctionThree()),
    YELLOW_FLASHING(R.drawable.icn_led_yellow, R.string.energy_install_color_yellow_flashing, new ColorStateFunctionFour()),
    PURPLE(R.drawable.icn_led_purple, R.string.energy_install_color_purple, new ColorStateFunctionFive()),
    PURPLE_FLASHING(R.drawable.icn_led_purple, R.string.energy_install_color_purple_flashing, new ColorStateFunctionSix()),
    RED_CONTINUOUS(R.drawable.icn_led_red, R.string.energy_install_color_red_continuous, new ColorStateFunctionSeven()),
    RED_FLASHING(R.drawable.icn_led_red, R.string.energy_install_color_red, new ColorStateFunctionEight()),
    NONE(R.drawable.icn_led_none, R.string.energy_install_color_none, new ColorStateFunctionNine());

    @DrawableRes
    public final int icon;
    @StringRes
    public final int title;
    /**
     * Maps the current install state to the page to load; the caller passes its state in and loads
     * the fragment that comes back.
     */
    public final IFunction<EnergyInstallState, EnergyInstallFragment> factory;

    /**
     * Takes a raw IFunction, hence the unchecked suppression; a factory that does not accept an
     * EnergyInstallState or return an EnergyInstallFragment fails only when it is called, with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    EnergyInstallColor(final int icon, final int title, final IFunction factory) {
        this.icon = icon;
        this.title = title;
        this.factory = factory;
    }

    /**
     * Each access method passes the state unchanged to a page's newInstance.
     */
    static EnergyInstallFragment access$3000(EnergyInstallState state) {
        return EnergyInstallGreen.newInstance(state);
    }

    static EnergyInstallFragment access$3200(EnergyInstallState state) {
        return EnergyInstallGreen.newInstance(state);
    }

    static EnergyInstallFragment access$3300(EnergyInstallState state) {
        return EnergyInstallYellow.newInstance(state);
    }

    static EnergyInstallFragment access$3400(EnergyInstallState state) {
        return EnergyInstallYellow.newInstance(state);
    }

    static EnergyInstallFragment access$3500(EnergyInstallState state) {
        return EnergyInstallPurple.newInstance(state);
    }

    static EnergyInstallFragment access$3600(EnergyInstallState state) {
        return EnergyInstallPurple.newInstance(state);
    }

    static EnergyInstallFragment access$3700(EnergyInstallState state) {
        return EnergyInstallRedContinuous.newInstance(state);
    }

    static EnergyInstallFragment access$3800(EnergyInstallState state) {
        return EnergyInstallRedFlashing.newInstance(state);
    }

    static EnergyInstallFragment access$3900(EnergyInstallState state) {
        return EnergyInstallNoColor.newInstance(state);
    }
}
