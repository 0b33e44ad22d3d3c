/*
 * Delivers each ConfirmationDialog.Result emitted to this Action1 to the held
 * AanbiedersFinishFragment's handler. A wrong value type or fragment type throws
 * ClassCastException when call runs.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class FinishResultAction implements Action1 {
    private final Object fragment;

    public FinishResultAction(final Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object o) {
        ((AanbiedersFinishFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_aanbieders_AanbiedersFinishFragment_lambda$5((ConfirmationDialog.Result)o);
    }
}
