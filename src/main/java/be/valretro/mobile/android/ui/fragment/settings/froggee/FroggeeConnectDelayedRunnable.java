/*
 * Carries an int and its FroggeeConnectFragment, and when run hands that int to lambda$null$5, so
 * the value is fixed when the object is built rather than when run() executes.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

final class FroggeeConnectDelayedRunnable implements Runnable {
    private final int value;
    private final FroggeeConnectFragment fragment;

    public FroggeeConnectDelayedRunnable(int value, FroggeeConnectFragment fragment) {
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.lambda$null$5(value);
    }
}
