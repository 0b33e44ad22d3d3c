/*
 * Hands each ConfirmationDialog.Result this Rx action receives to the owning
 * ControllableNodeDetailFragment's onResultAgain.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class ControllableNodeDetailConfirmAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run on every call, so a wrongly typed owner or value fails only when a result
     * arrives.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onResultAgain(((ConfirmationDialog.Result) value));
    }

    public ControllableNodeDetailConfirmAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
