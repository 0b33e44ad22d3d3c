/*
 * Runnable whose run() calls FroggeeConnectFragment's lambda$connectAndLog$4 with no arguments, on
 * whichever thread executes it.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

final class FroggeeConnectRunnable implements Runnable {
    private final FroggeeConnectFragment fragment;

    public FroggeeConnectRunnable(FroggeeConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.lambda$connectAndLog$4();
    }
}
