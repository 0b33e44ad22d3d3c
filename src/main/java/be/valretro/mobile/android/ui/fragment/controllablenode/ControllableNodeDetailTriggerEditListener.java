/*
 * Click listener bound to one Trigger; each click calls the owning
 * ControllableNodeDetailFragment's onTriggerEditClick with that trigger and the clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

import be.valretro.mobile.android.model.Trigger;

final class ControllableNodeDetailTriggerEditListener implements View.OnClickListener {
    private final Object owner;
    private final Object arg1;

    private final void dispatch(View view) {
        ((ControllableNodeDetailFragment) owner).onTriggerEditClick(((Trigger) arg1), view);
    }

    /**
     * The trigger is fixed per instance, so every edit control needs its own listener.
     */
    public ControllableNodeDetailTriggerEditListener(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
