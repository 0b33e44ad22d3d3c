/*
 * Lists picture categories, each with a string resource label. FUXEBOX and FUSEBOX share the
 * fusebox label, and Picture.getType reports FUXEBOX as FUSEBOX.
 */
package be.valretro.mobile.android.model;

import android.support.annotation.StringRes;

import be.valretro.mobile.android.R;

public enum PictureType
{
    OVERVIEW(R.string.installation_pictures_overview),
    FUXEBOX(R.string.installation_pictures_fusebox),
    FUSEBOX(R.string.installation_pictures_fusebox),

    CLAMPS(R.string.installation_pictures_clamps),
    DIAL(R.string.installation_pictures_dial),
    RATES(R.string.rates_title);

    @StringRes
    public int label;

    PictureType(int labelRes)
    {
        this.label = labelRes;
    }
}
