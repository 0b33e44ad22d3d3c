/*
 * Forwards each ConfirmationDialog.Result this Rx action receives to the owning
 * TriggerDetailFragment's onConfirmResult.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import rx.functions.Action1;

final class TriggerDetailConfirmAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a wrong owner or value type throws only when the dialog
     * answers.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onConfirmResult(((ConfirmationDialog.Result) value));
    }

    public TriggerDetailConfirmAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
