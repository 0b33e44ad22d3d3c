/*
 * Forwards each DayTypes selection this Rx action receives to the owning ScheduleFragment's
 * onDaysSelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.DayTypes;

import rx.functions.Action1;

final class ScheduleDayTypesAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per call, so a mistyped owner or value throws only when a selection arrives.
     */
    private final void dispatch(Object value) {
        ((ScheduleFragment) owner).onDaysSelected(((DayTypes) value));
    }

    public ScheduleDayTypesAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
