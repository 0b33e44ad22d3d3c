/*
 * Forwards each emitted list to the owning TriggerTypeFragment's onTriggersLoaded.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import java.util.List;

import rx.functions.Action1;

final class TriggerTypeTriggersAction implements Action1 {
    private final Object owner;

    /**
     * The raw List cast leaves element types unchecked; a wrong element type surfaces only later.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onTriggersLoaded(((List) value));
    }

    public TriggerTypeTriggersAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
