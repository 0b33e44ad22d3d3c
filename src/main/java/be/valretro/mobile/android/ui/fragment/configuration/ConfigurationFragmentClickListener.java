/*
 * Stateless dialog click listener that passes each click, with its dialog and button index,
 * straight to a static ConfigurationFragment method.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.content.DialogInterface;

final /* synthetic */ class ConfigurationFragmentClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Static call, so no fragment instance is held by this listener.
        ConfigurationFragment._lambda$_be_valretro_mobile_android_ui_fragment_configuration_ConfigurationFragment_lambda$2(dialogInterface, i);
    }
}
