/*
 * Routes each ConfirmationDialog.Result this Rx action receives to the owning
 * ControllableNodeDetailFragment's onDialogResult.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class ControllableNodeDetailDialogResultAction implements Action1 {
    private final Object owner;

    /**
     * Both casts happen per call, so a wrongly typed owner or result throws only when the dialog
     * reports back.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onDialogResult(((ConfirmationDialog.Result) value));
    }

    public ControllableNodeDetailDialogResultAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
