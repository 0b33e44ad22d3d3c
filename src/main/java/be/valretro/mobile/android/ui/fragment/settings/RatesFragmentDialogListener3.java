/*
 * Routes dialog button clicks to a static RatesFragment method, passing the dialog and the code of
 * the pressed button; it holds no fragment reference, so instances are interchangeable.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.content.DialogInterface;

final class RatesFragmentDialogListener3 implements DialogInterface.OnClickListener {
    private final void invoke(DialogInterface dialogInterface, int n) {
        RatesFragment._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$3(dialogInterface, n);
    }

    public RatesFragmentDialogListener3() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }
}
