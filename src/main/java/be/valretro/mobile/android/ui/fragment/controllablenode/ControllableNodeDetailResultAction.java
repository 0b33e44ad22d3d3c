/*
 * Sends each ConfirmationDialog.Result this Rx action receives to the owning
 * ControllableNodeDetailFragment's onResult.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class ControllableNodeDetailResultAction implements Action1 {
    private final Object owner;

    /**
     * The owner and value casts run on every call, so a type mismatch shows up only when a result
     * is emitted.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onResult(((ConfirmationDialog.Result) value));
    }

    public ControllableNodeDetailResultAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
