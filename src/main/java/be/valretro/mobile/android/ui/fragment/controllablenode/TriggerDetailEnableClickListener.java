/*
 * Turns a view click into a call to the owning TriggerDetailFragment's onClickEnable, passing the
 * clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

final class TriggerDetailEnableClickListener implements View.OnClickListener {
    private final Object owner;

    /**
     * The owner is cast per click, so a wrong owner type fails only when clicked.
     */
    private final void dispatch(View view) {
        ((TriggerDetailFragment) owner).onClickEnable(view);
    }

    public TriggerDetailEnableClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
