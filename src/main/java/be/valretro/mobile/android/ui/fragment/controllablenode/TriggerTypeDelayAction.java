/*
 * Forwards each emitted Integer to the owning TriggerTypeFragment's onDelaySelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerTypeDelayAction implements Action1 {
    private final Object owner;

    /**
     * The Integer cast runs per call, so another numeric type emitted here throws.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onDelaySelected(((Integer) value));
    }

    public TriggerTypeDelayAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
