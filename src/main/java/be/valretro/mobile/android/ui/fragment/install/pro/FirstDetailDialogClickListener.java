/*
 * Dialog button listener that, unlike the static ones, sends the click to an instance handler on
 * the ChannelConfigurationDetailFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.content.DialogInterface;

final class FirstDetailDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The target is held as Object and cast on each click.
     */
    private final Object target;

    private final void invoke(DialogInterface dialogInterface, int n) {
        ((ChannelConfigurationDetailFragment)this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationDetailFragment_lambda$6(dialogInterface, n);
    }

    public FirstDetailDialogClickListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }
}
