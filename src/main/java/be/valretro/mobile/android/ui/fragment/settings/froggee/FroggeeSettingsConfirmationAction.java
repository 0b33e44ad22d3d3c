/*
 * Action1 that casts each emission to ConfirmationDialog.Result and passes it to
 * FroggeeSettingsFragment's lambda$observeInputDelete$5, linking a confirmation dialog's outcome
 * to the fragment.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class FroggeeSettingsConfirmationAction implements Action1 {
    private final FroggeeSettingsFragment fragment;

    public FroggeeSettingsConfirmationAction(FroggeeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeInputDelete$5((ConfirmationDialog.Result) o);
    }
}
