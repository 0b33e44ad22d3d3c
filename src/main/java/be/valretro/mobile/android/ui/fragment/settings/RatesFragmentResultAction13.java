/*
 * Delivers each ConfirmationDialog.Result emitted by its source to the RatesFragment given at
 * construction, without filtering or changing it.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class RatesFragmentResultAction13 implements Action1 {
    private final Object fragment;

    /**
     * The owner is stored as Object and cast on every call, so building with a non-RatesFragment
     * succeeds and fails only at the first emission.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$13((ConfirmationDialog.Result)object);
    }

    public RatesFragmentResultAction13(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
