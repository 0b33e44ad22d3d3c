/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to the owning TriggersFragment's
 * onReloadTriggers.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.v4.widget.SwipeRefreshLayout;

final class TriggersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object owner;

    /**
     * The owner is cast on each refresh, so a wrong owner type fails only when the user pulls.
     */
    private final void dispatch() {
        ((TriggersFragment) owner).onReloadTriggers();
    }

    public TriggersRefreshListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        dispatch();
    }
}
