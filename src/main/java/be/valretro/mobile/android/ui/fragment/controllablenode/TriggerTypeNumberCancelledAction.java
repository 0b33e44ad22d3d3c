/*
 * Rx action bound to one SelectNumberDialog; each emission calls
 * TriggerTypeFragment.onNumberDialogCancelled with that dialog and the emitted value.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.SelectNumberDialog;

import rx.functions.Action1;

final class TriggerTypeNumberCancelledAction implements Action1 {
    private final Object owner;
    private final Object arg1;

    /**
     * The dialog is cast only here, and the Void cast accepts only null emissions.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onNumberDialogCancelled(((SelectNumberDialog) arg1), ((Void) value));
    }

    public TriggerTypeNumberCancelledAction(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
