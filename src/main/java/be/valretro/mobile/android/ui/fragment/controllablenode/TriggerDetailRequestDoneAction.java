/*
 * Calls the owning TriggerDetailFragment's onTriggerRequestDone for each value this Rx action
 * receives.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerDetailRequestDoneAction implements Action1 {
    private final Object owner;

    /**
     * The Void cast accepts only null, so a non-null emission throws ClassCastException.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onTriggerRequestDone(((Void) value));
    }

    public TriggerDetailRequestDoneAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
