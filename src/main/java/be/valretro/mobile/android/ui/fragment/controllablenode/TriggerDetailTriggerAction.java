/*
 * Forwards each Trigger this Rx action receives to the owning TriggerDetailFragment's onTrigger.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.Trigger;

import rx.functions.Action1;

final class TriggerDetailTriggerAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws only when a Trigger
     * arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onTrigger(((Trigger) value));
    }

    public TriggerDetailTriggerAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
