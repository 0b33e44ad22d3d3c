/*
 * Passes each value emitted to this Rx callback on to the owning ControllableNodeDetailFragment's
 * onCompleted, so a subscription can finish inside that fragment.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class ControllableNodeDetailCompletedAction implements Action1 {
    private final Object owner;

    /**
     * The cast to Void lets only null through; a non-null emission would throw ClassCastException.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onCompleted(((Void) value));
    }

    public ControllableNodeDetailCompletedAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
