/*
 * Routes dialog clicks, with the dialog and the pressed button's code, to a static RatesFragment
 * method distinct from the one RatesFragmentDialogListener3 calls; it holds no state.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.content.DialogInterface;

final class RatesFragmentDialogListener4 implements DialogInterface.OnClickListener {
    private final void invoke(DialogInterface dialogInterface, int n) {
        RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$4(dialogInterface, n);
    }

    public RatesFragmentDialogListener4() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }
}
