/*
 * Runnable that calls the owning ControllableNodesFragment's onRefreshDelayed each time it is run.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

final class ControllableNodesRefreshRunnable implements Runnable {
    private final Object owner;

    /**
     * The owner is cast when run executes, so a wrong owner type fails only then.
     */
    private final void dispatch() {
        ((ControllableNodesFragment) owner).onRefreshDelayed();
    }

    public ControllableNodesRefreshRunnable(Object owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        dispatch();
    }
}
