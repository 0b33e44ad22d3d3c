/*
 * Hands each ConfirmationDialog.Result emitted to this Action1 to a handler on the
 * ApplianceDetailFragment kept in f$0; an item of any other type makes the cast throw
 * ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class ApplianceDetailFragmentResultAction implements Action1 {
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((ApplianceDetailFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$8((ConfirmationDialog.Result) arg0);
    }

    public ApplianceDetailFragmentResultAction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
