/*
 * Runnable that calls the owning ControllableNodesFragment's onReloadNodes each time it is run.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

final class ControllableNodesReloadRunnable implements Runnable {
    private final Object owner;

    /**
     * The owner cast happens when run executes, so a wrong owner type fails only then.
     */
    private final void dispatch() {
        ((ControllableNodesFragment) owner).onReloadNodes();
    }

    public ControllableNodesReloadRunnable(Object owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        dispatch();
    }
}
