/*
 * Forwards each SelectTimePickerDialog.Result this Rx action receives to the owning
 * ScheduleFragment's onTimePicked.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.SelectTimePickerDialog;

import rx.functions.Action1;

final class ScheduleTimePickedAction implements Action1 {
    private final Object owner;

    /**
     * The owner and result casts run on every emission, so type mismatches surface only when a
     * time is picked.
     */
    private final void dispatch(Object value) {
        ((ScheduleFragment) owner).onTimePicked(((SelectTimePickerDialog.Result) value));
    }

    public ScheduleTimePickedAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
