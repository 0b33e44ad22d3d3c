/*
 * Lists the screens of an installation flow, each tied to Android resource ids for a button label,
 * an info text, a title and an image, which callers read back through the getters.
 */
package be.valretro.mobile.android.model;

import be.valretro.mobile.android.R;

public enum InstallMode
{
    /**
     * POLL carries -1 for every resource, which is not a valid resource id, so code showing a step
     * must not look up POLL's resources.
     */
    POLL(-1, -1, -1, -1),
    STEP1(R.string.install_wps_step1_button, R.string.install_wps_step1_info, R.string.install_wps_step1_title, R.drawable.img_installation_step1),
    STEP2(R.string.install_wps_step2_button, R.string.install_wps_step2_info, R.string.install_wps_step2_title, R.drawable.img_installation_step2),
    STEP3(R.string.install_wps_step3_button, R.string.install_wps_step3_info, R.string.install_wps_step3_title, R.drawable.img_installation_step3),
    STEP4(R.string.install_wps_step4_button, R.string.install_wps_step4_info, R.string.install_wps_step4_title, R.drawable.img_installation_step4),
    STEP5(R.string.install_wps_step5_button, R.string.install_wps_step5_info, R.string.install_wps_step5_title, R.drawable.finish_anim),
    DISAMBIGUATION(R.string.install_wps_disambiguation_button, R.string.install_wps_disambiguation_info, R.string.install_wps_disambiguation_title, R.drawable.img_installation_disambiguation);

    private int buttonResource;
    private int imageResource;
    private int infoResource;

    private int titleResource;

    /**
     * Parameters come in the order button, info, title, image, which differs from the field
     * declaration order. The constants above follow this parameter order, so the last argument of
     * each constant is its drawable.
     */
    InstallMode(int buttonResource, int infoResource, int titleResource, int imageResource)
    {
        this.titleResource = titleResource;
        this.buttonResource = buttonResource;
        this.infoResource = infoResource;
        this.imageResource = imageResource;
    }

    public int getButtonResource()
    {
        return buttonResource;
    }

    public int getImageResource()
    {
        return imageResource;
    }

    public int getInfoResource()
    {
        return infoResource;
    }

    public int getTitleResource()
    {
        return titleResource;
    }
}
