/*
 * Runnable that calls the owning ControllableNodesFragment's onRefreshDelayedAgain each time it is
 * run.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

final class ControllableNodesDelayedRefreshRunnable implements Runnable {
    private final Object owner;

    /**
     * The owner is cast when run executes, not when it is constructed.
     */
    private final void dispatch() {
        ((ControllableNodesFragment) owner).onRefreshDelayedAgain();
    }

    public ControllableNodesDelayedRefreshRunnable(Object owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        dispatch();
    }
}
