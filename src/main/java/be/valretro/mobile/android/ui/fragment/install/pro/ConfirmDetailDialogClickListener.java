/*
 * Dialog button listener that sends the dialog and button value to a second static handler on
 * ChannelConfigurationDetailFragment.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.content.DialogInterface;

final class ConfirmDetailDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * It has no fields, so one instance can be shared across dialogs.
     */
    private final void invoke(DialogInterface dialogInterface, int n) {
        ChannelConfigurationDetailFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationDetailFragment_lambda$5(dialogInterface, n);
    }

    public ConfirmDetailDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }
}
