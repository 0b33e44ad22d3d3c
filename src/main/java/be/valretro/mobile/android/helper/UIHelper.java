package be.valretro.mobile.android.helper;

import android.view.View;

import be.valretro.mobile.android.util.UIUtil;

/**
 * View helpers; switchVisibility (VISIBLE or GONE) comes from UIUtil.
 */
public class UIHelper extends UIUtil {

    /**
     * INVISIBLE rather than GONE, so the view keeps its space.
     */
    public static void switchVisibleToInvisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
