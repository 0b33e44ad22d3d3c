/*
 * Holds an icon and a label resource id for one row of an option list.
 */
package be.valretro.mobile.android.ui.shared;

public class OptionItem {

    public final int iconRes;
    public final int labelRes;

    public OptionItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

}
