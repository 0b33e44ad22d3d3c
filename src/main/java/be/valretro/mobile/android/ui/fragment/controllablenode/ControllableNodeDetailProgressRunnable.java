/*
 * Runnable that holds a fragment and a ProgressDialog fixed at construction, and on run calls the
 * fragment's onProgressDone with that dialog.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.ui.dialog.ProgressDialog;

final class ControllableNodeDetailProgressRunnable implements Runnable {
    private final Object owner;
    private final Object arg1;

    private final void dispatch() {
        ((ControllableNodeDetailFragment) owner).onProgressDone(((ProgressDialog) arg1));
    }

    /**
     * The arguments are stored as Object and cast only in run, so wrong types fail only when the
     * task executes.
     */
    public ControllableNodeDetailProgressRunnable(Object owner, Object arg1){
        this.owner = owner;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        dispatch();
    }
}
