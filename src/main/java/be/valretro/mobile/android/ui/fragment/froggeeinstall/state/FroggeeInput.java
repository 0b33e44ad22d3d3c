/*
 * Names the monitor's two input ports, pairing each channel number with its label resource.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

public enum FroggeeInput {
    ONE(1, R.string.gwm_gen_Port_1_of_the_monitor), // DO NOT REORDER
    TWO(2, R.string.gwm_gen_Port_2_of_the_monitor); // DO NOT REORDER
    public final int channel;
    public final int label;

    FroggeeInput(int channel, @StringRes int label) {
        this.channel = channel;
        this.label = label;
    }

    /**
     * Indexes by declaration order, not by channel: forId(0) is ONE, whose channel is 1, and
     * negative ids give null.
     */
    public static FroggeeInput forId(int id) {
        if (id < 0) {
            return null;
        }
        return values()[id];
    }
}
