package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

/**
 * Labels pair by position: LARGE shows Leak_Low and SMALL shows Leak_High.
 */
public enum FroggeeLeakLevel {
    NONE(R.string.gwm_gen_Leak_Off), // DO NOT REORDER
    LARGE(R.string.gwm_gen_Leak_Low), // DO NOT REORDER
    MEDIUM(R.string.gwm_gen_Leak_Medium), // DO NOT REORDER
    SMALL(R.string.gwm_gen_Leak_High); // DO NOT REORDER

    @StringRes
    public final int description;

    FroggeeLeakLevel(@StringRes int description) {
        this.description = description;
    }
}
