/*
 * Forwards each Trigger this Rx action receives to the owning TriggerTypeFragment's
 * onTriggerReceived.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.Trigger;

import rx.functions.Action1;

final class TriggerTypeTriggerReceivedAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws only when a trigger
     * arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onTriggerReceived(((Trigger) value));
    }

    public TriggerTypeTriggerReceivedAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
