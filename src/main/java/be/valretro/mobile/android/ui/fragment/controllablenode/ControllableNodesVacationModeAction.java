/*
 * Rx action bound to one VacationMode at construction; each emission calls
 * ControllableNodesFragment.onVacationModeSaved with that mode and the emitted value.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.VacationMode;

import rx.functions.Action1;

final class ControllableNodesVacationModeAction implements Action1 {
    private final Object owner;
    private final Object arg1;

    /**
     * The Void cast accepts only null, so the source must emit null values.
     */
    private final void dispatch(Object value) {
        ((ControllableNodesFragment) owner).onVacationModeSaved(((VacationMode) arg1), ((Void) value));
    }

    public ControllableNodesVacationModeAction(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
