/*
 * Rx action bound to one TriggerType and one Long at construction; each emission calls
 * TriggerDetailFragment.onTriggerTypeSaved with both captured values and the emitted one.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.TriggerType;

import rx.functions.Action1;

final class TriggerDetailTypeSavedAction implements Action1 {
    private final Object owner;
    private final Object arg1;
    private final Object arg2;

    /**
     * The captured values are cast only here, and the Void cast accepts only null emissions.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onTriggerTypeSaved(((TriggerType) arg1), ((Long) arg2), ((Void) value));
    }

    public TriggerDetailTypeSavedAction(Object owner, Object arg1, Object arg2){
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
