/*
 * Relays every checked-state change of a CompoundButton, with the button and its new state
 * unchanged, to the owning ControllableNodesFragment's onCheckedChange.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.widget.CompoundButton;

final class ControllableNodesCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Object owner;

    /**
     * The owner is cast on each change, so a wrong owner type fails only when the button toggles.
     */
    private final void dispatch(CompoundButton button, boolean isChecked) {
        ((ControllableNodesFragment) owner).onCheckedChange(button, isChecked);
    }

    public ControllableNodesCheckedChangeListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dispatch(button, isChecked);
    }
}
