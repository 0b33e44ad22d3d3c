/*
 * Names each disc texture a bell can show and ties it to a drawable resource.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.support.annotation.DrawableRes;

import be.valretro.mobile.android.R;

public enum BallTexture {
    ALWAYS_ON(R.drawable.disc_alwayson),
    CONSUMPTION(R.drawable.disc_electricity),
    SOLAR(R.drawable.disc_solar),
    GAS(R.drawable.disc_gas),
    WATER(R.drawable.disc_water),
    ALERT(R.drawable.disc_alert),
    SOLARCOIN(R.drawable.disc_orange);

    /**
     * Not final and not set here, so it starts at 0; BellDrawable binds whatever GL texture name
     * it holds when drawing.
     */
    public int handle;
    @DrawableRes
    public final int drawable;

    private BallTexture(@DrawableRes int drawable) {
        this.drawable = drawable;
    }
}
