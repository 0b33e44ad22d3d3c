/*
 * Forwards each emitted Long to the owning TriggerDetailFragment's onId.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerDetailIdAction implements Action1 {
    private final Object owner;

    /**
     * The value is cast to Long per call, so a source emitting another number type throws here.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onId(((Long) value));
    }

    public TriggerDetailIdAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
