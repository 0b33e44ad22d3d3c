/*
 * Forwards each PlugAction this Rx action receives to the owning TriggerDetailFragment's
 * onPlugAction.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.PlugAction;

import rx.functions.Action1;

final class TriggerDetailPlugAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws only when a PlugAction
     * arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onPlugAction(((PlugAction) value));
    }

    public TriggerDetailPlugAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
