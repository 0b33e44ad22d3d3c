/*
 * Rx action bound to one SelectNumberDialog; each ConfirmationDialog.Result it receives goes to
 * TriggerTypeFragment.onNumberDialogResult together with that dialog.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.SelectNumberDialog;

import rx.functions.Action1;

final class TriggerTypeNumberResultAction implements Action1 {
    private final Object owner;
    private final Object arg1;

    /**
     * The captured dialog and the emitted result are cast per call, so a type mismatch fails when
     * the result arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onNumberDialogResult(((SelectNumberDialog) arg1), ((ConfirmationDialog.Result) value));
    }

    public TriggerTypeNumberResultAction(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
