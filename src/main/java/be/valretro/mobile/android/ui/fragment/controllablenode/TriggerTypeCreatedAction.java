/*
 * Rx action bound to one TriggerType at construction; each emitted Trigger goes to
 * TriggerTypeFragment.onTriggerCreatedForType together with that type.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import rx.functions.Action1;

final class TriggerTypeCreatedAction implements Action1 {
    private final Object owner;
    private final Object arg1;

    /**
     * The captured type and the emitted trigger are cast only here, so a mismatch fails at
     * emission.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onTriggerCreatedForType(((TriggerType) arg1), ((Trigger) value));
    }

    public TriggerTypeCreatedAction(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
